/*
 * Runs one of three suspending actions for a drag or fling, picked by the variant fixed at
 * construction. invoke builds a fresh copy through create and starts it at label 0. Before its
 * single suspending call, each variant sets label to 1, so a resumption only checks the result and
 * finishes. Variants 0 and 1 keep the caller's CoroutineScope in scope. Variant 2 keeps the
 * AnimatableHolder there instead and ignores the value handed to create.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Suspend-lambda body shared by three call sites, chosen by [variant]:
// 0 passes the stored value to the node's start callback,
// 1 passes the direction-adjusted velocity component along the node's orientation to its stop callback,
// 2 animates the holder's Animatable with the node's animation spec.
class FlingAnimationCoroutine : SuspendLambdaBase, SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 runs the action, 1 means the suspending call has returned, and any other
     * value is rejected as a resume before invoke.
     */
    var label: Int = 0
    val variant: Int
    val source: ModifierNode
    /**
     * Packed two-float value. It is wrapped as an Offset for variant 0, read as a Velocity for
     * variant 1 and used as the animation target for variant 2.
     */
    val velocity: Long
    /**
     * Holds a CoroutineScope for variants 0 and 1, set by create. For variant 2 it holds the
     * AnimatableHolder set by the constructor, so its cast depends on variant.
     */
    var scope: Any? = null

    // Variant 2: animates scope.animatable using source.animationSpec
    constructor(scope: AnimatableHolder, velocity: Long, source: AnimatingNode, completion: Continuation<Unit>?) : super(2, completion) {
        this.variant = 2
        this.scope = scope
        this.velocity = velocity
        this.source = source
    }

    // Variants 0 and 1: invoke one of the node's callbacks in the coroutine scope
    constructor(source: DraggableNode, velocity: Long, completion: Continuation<Unit>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.source = source
        this.velocity = velocity
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each call runs a new instance, so this object's label and scope are not changed by the
        // call.
        return (create(p2, p1) as FlingAnimationCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return when (variant) {
            0 -> {
                FlingAnimationCoroutine(source as DraggableNode, velocity, completion as Continuation<Unit>, 0)
                    .also { it.scope = value }
            }
            1 -> {
                FlingAnimationCoroutine(source as DraggableNode, velocity, completion as Continuation<Unit>, 1)
                    .also { it.scope = value }
            }
            else -> {
                // The holder is taken from this instance's scope field, not from value, so variant
                // 2 animates the same holder whichever scope launches it.
                FlingAnimationCoroutine(scope as AnimatableHolder, velocity, source as AnimatingNode, completion as Continuation<Unit>)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = COROUTINE_SUSPENDED
        return when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val onStarted = (source as DraggableNode).onDragStarted
                        // Set before the call so that, if onDragStarted suspends, the resume lands
                        // in branch 1 instead of calling it again.
                        label = 1
                        if (onStarted.invoke(scope as CoroutineScope, Offset(velocity), this) == coroutineState) return coroutineState
                        Unit
                    }
                    1 -> {
                        throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Strings.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            1 -> {
                val node = source as DraggableNode
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val onStopped = node.onDragStopped
                        // With reverseDirection the whole velocity is negated before an axis is
                        // picked; for example, (3, -5) becomes (-3, 5).
                        val adjusted = Velocity.times(if (node.reverseDirection) -1.0f else 1.0f, velocity)
                        val orientation = node.orientation
                        // Only one axis reaches the callback: a Vertical node gets the y part (5
                        // in the example above), any other orientation gets the x part.
                        val component = if (orientation == Orientation.Vertical) Velocity.getY(adjusted) else Velocity.getX(adjusted)
                        label = 1
                        if (onStopped.invoke(scope as CoroutineScope, component, this) == coroutineState) return coroutineState
                        Unit
                    }
                    1 -> {
                        throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        Strings.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                val node = source as AnimatingNode
                val holder = scope as AnimatableHolder
                val animationResult: Any?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val animatable = holder.animatable
                        val target = PackedValue(velocity)
                        val spec = node.animationSpec
                        label = 1
                        // This is passed as the continuation. The call returns either
                        // COROUTINE_SUSPENDED or the finished AnimationResult that is read below.
                        animationResult = Animatable.animateToWithDefaults(animatable, target, spec, null, this, 12)
                        if (animationResult == coroutineState) return coroutineState
                    }
                    1 -> {
                        throwOnFailure(result)
                        animationResult = result
                    }
                    else -> {
                        Strings.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val endReason = (animationResult as AnimationResult).endReason
                Unit
            }
        }
    }
}
