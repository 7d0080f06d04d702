package unnamed;

/**
 * Getter whose current value is read through getValue.
 */
public interface ValueHolder extends Getter {
    Object getValue();
}
