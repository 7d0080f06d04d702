// Stands in for the Compose runtime's DisposableEffectResult made by an effect (kind 7: a view listener registration).
package unnamed;

public class DisposeHandle implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeHandle(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void dispose() {
        ((ViewListenerRegistration) target).dispose();
    }
}
