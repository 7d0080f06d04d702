// Stands in for the Compose runtime's MutableState (also called MutableState and MutableValue): a value whose readers compose again when it changes.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;

public final class MutableValueState<T> implements ReadableValue<T> {
    private volatile T value;
    private final LinkedHashSet<RestartScope> readers = new LinkedHashSet<>();

    public MutableValueState(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        UiComposer.recordRead(readers);
        return value;
    }

    /** Stores value; when it differs (equals) from the old one, the scopes that read it recompose. */
    public void setValue(T value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        // Readers are invalidated at once here, not when the snapshot write is applied as in
        // Compose.
        UiComposer.invalidateAll(readers);
    }

    @Override
    public String toString() {
        return "MutableValueState(value=" + value + ")";
    }
}
