// Stands in for the Compose runtime's CompositionLocal: a key whose value a composable reads with consume.
package unnamed;

public final class CompositionLocal {
    final Object defaultValue;

    public CompositionLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }
}
