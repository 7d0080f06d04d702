// Stands in for the Compose runtime's DisposableEffectResult: what a DisposableEffect runs when it is disposed.
package unnamed;

public interface DisposableEffectResult {
    void dispose();
}
