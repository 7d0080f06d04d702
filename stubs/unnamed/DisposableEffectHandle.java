// Stands in for the Compose runtime's DisposableEffectImpl: runs its effect when remembered and disposes it when forgotten.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectHandle implements RememberObserver {
    private final Function1<Object, Object> effect;
    private DisposableEffectResult onDispose;

    public DisposableEffectHandle(Function1<Object, Object> effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        onDispose = (DisposableEffectResult) effect.invoke(DisposableEffectScope.INSTANCE);
    }

    @Override
    public void onForgotten() {
        DisposableEffectResult result = onDispose;
        onDispose = null;
        if (result != null) {
            result.dispose();
        }
    }
}
