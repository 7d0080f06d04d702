/*
 * Forwards a new state to the renderer only when it differs, by null-safe equality, from the last
 * state received.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewController extends ModifierNode implements StateListener {
    public ListenerMarker renderer;
    public NodeState currentState;

    @Override
    public final void onStateChanged(NodeState state) {
        if (!Intrinsics.areEqual(this.currentState, state)) {
            this.currentState = state;
            renderer.invoke(state);
        }
    }
}
