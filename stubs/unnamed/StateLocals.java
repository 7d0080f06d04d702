// Stands in for the Compose runtime-saveable LocalSaveableStateRegistry.
package unnamed;

public final class StateLocals {
    public static final CompositionLocal current = new CompositionLocal(null);

    private StateLocals() {
    }
}
