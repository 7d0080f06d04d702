// Stands in for Compose foundation's draggable pieces: DraggableState with its drag scope, the drag block, the no-op drag callbacks, the interaction source and an animating node's spec.
package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Scrolls a drag's deltas into onDelta, one drag at a time. */
class DraggableState(val onDelta: (Float) -> Unit) {
    private val mutex = MutatorMutex()

    fun dragBy(pixels: Float) = onDelta(pixels)

    /** Runs the compiled drag block (dragScope, continuation) under the mutex: its result or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(block: DragBlock, continuation: Continuation<*>): Any? =
        (suspend { mutex.mutate { callSuspend(block, this) } }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** The drag block: hands forEachDelta a receiver that drags the state by each delta along the node's axis, reversed if needed. */
class DragBlock(val forEachDelta: Function2<*, *, *>, val node: DraggableNode, val completion: Continuation<*>?, val id: Int) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(dragScope: Any?, continuation: Any?): Any? {
        val state = dragScope as DraggableState
        val onDelta: (Any?) -> Any? = { delta ->
            val packed = Velocity.times(if (node.reverseDirection) -1f else 1f, (delta as Offset).packedValue)
            state.dragBy(if (node.orientation == Orientation.Vertical) Velocity.getY(packed) else Velocity.getX(packed))
            Unit
        }
        return (forEachDelta as Function2<Any?, Any?, Any?>).invoke(onDelta, continuation)
    }
}

/** The drag callbacks that do nothing: a node with them launches nothing. */
object NoOpDragCallbacks {
    @JvmField
    val START: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }

    @JvmField
    val END: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }
}

/** Where a node reports its interactions; the drag node only keeps it. */
class InteractionSource

/** A node that animates with its spec. */
class AnimatingNode(@JvmField val animationSpec: AnimationSpec<*>) : ModifierNode()

