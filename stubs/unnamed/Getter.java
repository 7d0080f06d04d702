// Stands in for a read-only value (the role of Compose's State and kotlin's property getter): its current value.
package unnamed;

public interface Getter {
    Object getValue();
}
