// Stands in for the Compose runtime's persistent map of composition locals to their provided values.
package unnamed;

import java.util.HashMap;

public final class LocalsMap {
    public static final LocalsMap EMPTY = new LocalsMap(new HashMap<>());
    private final HashMap<CompositionLocal, Object> values;

    private LocalsMap(HashMap<CompositionLocal, Object> values) {
        this.values = values;
    }

    public LocalsMap plus(ProvidedValue provided) {
        HashMap<CompositionLocal, Object> copy = new HashMap<>(values);
        copy.put(provided.local, provided.value);
        return new LocalsMap(copy);
    }

    public boolean contains(CompositionLocal local) {
        return values.containsKey(local);
    }

    public Object get(CompositionLocal local) {
        return values.get(local);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocalsMap && ((LocalsMap) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
