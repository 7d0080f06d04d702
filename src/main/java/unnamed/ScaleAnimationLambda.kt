/*
 * Runs a one-shot animateTo on an AnimationOwner: type 0 drives primaryAnimatable and any other
 * type drives secondaryAnimatable, both toward targetValue. invoke makes a fresh copy through
 * create and runs it. The spec is chosen when the copy starts: MotionDefaults.defaultSpec when
 * useDefaultSpec is set, owner.animationSpec otherwise. A missing animatable ends the run with
 * Unit and no animation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Animates one of the owner's two animatables to the target value.
class ScaleAnimationLambda(
    val owner: AnimationOwner,
    val targetValue: Float,
    completion: Continuation<Any?>?,
    val type: Int
) : SuspendLambdaBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    /**
     * 0 before the animation starts, 1 once animateToWithDefaults has suspended; resuming at 1
     * only rethrows a failure or returns Unit.
     */
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>
        return when (type) {
            0 -> (create(completion, scope) as ScaleAnimationLambda).invokeSuspend(Unit)
            else -> (create(completion, scope) as ScaleAnimationLambda).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Any type other than 0 is copied as 1, so it lands in the secondary branch.
        return when (type) {
            0 -> ScaleAnimationLambda(owner, targetValue, completion, 0)
            else -> ScaleAnimationLambda(owner, targetValue, completion, 1)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (type) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    // A null animatable leaves nothing to animate, so the lambda finishes at once.
                    val animatable = owner.primaryAnimatable ?: return Unit
                    // Read at start, so changes to useDefaultSpec or animationSpec during the run
                    // do not affect it.
                    val spec = if (owner.useDefaultSpec) MotionDefaults.defaultSpec else owner.animationSpec
                    label = 1
                    if (Animatable.animateToWithDefaults(animatable, targetValue, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatable = owner.secondaryAnimatable ?: return Unit
                    val spec = if (owner.useDefaultSpec) MotionDefaults.defaultSpec else owner.animationSpec
                    label = 1
                    if (Animatable.animateToWithDefaults(animatable, targetValue, spec, null, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
