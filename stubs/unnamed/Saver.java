// Stands in for the Compose runtime-saveable Saver: turns a value into something a registry can keep, and back.
package unnamed;

public interface Saver {
    /**
     * Compose's save runs in a SaverScope, which this stub omits.
     */
    Object save(Object value);

    Object restore(Object saved);
}
