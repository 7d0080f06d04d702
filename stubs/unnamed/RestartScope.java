// Stands in for the Compose runtime's restart scope: a restartable group that recomposes when a state it read changes.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RestartScope {
    /** Calls the composable again: invoked with the composer and a changed value of 1 (forced). */
    public Function2<Object, Object, Object> updateBlock;
    final UiComposer composer;
    final UiComposer.Group group;
    boolean invalid;
    boolean forced;
    volatile boolean released;

    RestartScope(UiComposer composer, UiComposer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    /** Makes the composition call updateBlock again on the main looper. */
    public void invalidate() {
        composer.invalidate(this);
    }
}
