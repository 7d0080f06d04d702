// Stands in for the Compose runtime's State: a value that a composition reads and is told about when it changes.
package unnamed;

public interface ReadableValue<T> extends StateHolder {
    T getValue();
}
