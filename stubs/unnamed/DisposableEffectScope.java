// Stands in for the Compose runtime's DisposableEffectScope: the receiver of a DisposableEffect's body.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DisposableEffectScope {
    public static final DisposableEffectScope INSTANCE = new DisposableEffectScope();

    private DisposableEffectScope() {
    }

    /** What the effect returns: onDispose runs when the effect leaves or its keys change. */
    public DisposableEffectResult onDispose(Function0<?> onDispose) {
        return onDispose::invoke;
    }
}
