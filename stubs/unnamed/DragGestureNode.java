// Stands in for Compose foundation's DragGestureNode, the base of a draggable node: what it was made with, and the drag calls its subclass answers.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public abstract class DragGestureNode extends ModifierNode {
    public ListenerMarker canDrag;
    public boolean enabled;
    public InteractionSource interactionSource;
    public Orientation orientationLock;

    public DragGestureNode(ListenerMarker canDrag, boolean enabled, InteractionSource interactionSource, Orientation orientationLock) {
        this.canDrag = canDrag;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.orientationLock = orientationLock;
    }

    /** Runs forEachDelta's deltas as a drag: a result or COROUTINE_SUSPENDED. */
    public abstract Object collectInto(Function2 forEachDelta, Continuation continuation);

    public abstract void dispatchStart(long startPosition);

    public abstract void dispatchEnd(long velocity);

    public abstract boolean getPaused();
}
