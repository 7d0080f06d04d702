// Stands in for the Compose runtime's mutableStateOf (also States.mutableStateOf, StateSupport.mutable).
package unnamed;

public final class StateSupport {
    private StateSupport() {
    }

    public static <T> MutableValueState<T> mutableStateOf(T value) {
        return new MutableValueState<>(value);
    }
}
