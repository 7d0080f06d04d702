/*
 * Wraps one of three scroll animations as a restartable suspend lambda for a caller that passes a
 * ScrollScope. invoke copies the instance through create, which binds the scope and casts the
 * stored spec for the chosen type, then runs invokeSuspend on the copy. Types 0 and 1 build a
 * DecayAnimation and run it under the Animatable's mutex through RunSessionCoroutine, reporting
 * through a Callback over valueHolder. Type 2 hands the spec to AnimationRunner.animate with an
 * IntAction over the same holder. A label of 0 starts the work and 1 means the animation call
 * suspended and has now resumed.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Types 0 and 1 run a decay animation with the given velocity; type 2 animates from 0 to the given value.
class AnimatedValueLambda(
    val amount: Float,
    val animationSpec: Any?,
    val valueHolder: FloatHolder,
    completion: Continuation<Any?>?,
    val type: Int
) : SuspendLambdaBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 before starting, 1 after the animation call suspended; any other value is
     * reported through Errors.illegalState and the method returns null.
     */
    var label: Int = 0
    /**
     * The ScrollScope bound by create; the decay branches clear it before suspending, so the
     * waiting coroutine no longer references it.
     */
    var savedScope: Any? = null

    /**
     * Builds a type 0 instance; the spec must be a DecaySpec, matching the cast create makes for
     * types 0 and 1.
     */
    constructor(valueHolder: FloatHolder, amount: Float, decaySpec: DecaySpec, completion: Continuation<Any?>?) :
        this(amount, decaySpec, valueHolder, completion, 0)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scrollScope = p1 as ScrollScope
        val completion = p2 as Continuation<Any?>
        // Every type takes the same path: a fresh copy bound to the scope runs with Unit, so
        // repeated invocations never share label or savedScope.
        return when (type) {
            0 -> (create(completion, scrollScope) as AnimatedValueLambda).invokeSuspend(Unit)
            1 -> (create(completion, scrollScope) as AnimatedValueLambda).invokeSuspend(Unit)
            else -> (create(completion, scrollScope) as AnimatedValueLambda).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val spec = animationSpec
        // The spec cast depends on type, so an instance whose spec does not match its type fails
        // here with a ClassCastException before any animation starts.
        return when (type) {
            0 -> {
                val lambda = AnimatedValueLambda(valueHolder, amount, spec as DecaySpec, completion)
                lambda.savedScope = value
                lambda
            }
            1 -> {
                val lambda = AnimatedValueLambda(amount, spec as DecaySpec, valueHolder, completion, 1)
                lambda.savedScope = value
                lambda
            }
            else -> {
                val lambda = AnimatedValueLambda(amount, spec as AnimationSpec<Float>, valueHolder, completion, 2)
                lambda.savedScope = value
                lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val holder = valueHolder
        val spec = animationSpec
        when (type) {
            0 -> {
                val scrollScope = savedScope as ScrollScope?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Type 0 starts from the holder's current value; e.g. holder.value 40f with
                    // amount -800f gives a decay that starts at 40f with initial velocity -800f.
                    val animatable = Animatable(holder.value)
                    val velocity: Number = amount
                    val decaySpec = spec as DecaySpec
                    val callback = Callback(holder, scrollScope, 0)
                    // Cleared before suspending; the Callback built just above already holds the
                    // scope.
                    savedScope = null
                    label = 1
                    val start = animatable.currentValue()
                    val converter = Float.VectorConverter
                    val floatValue = velocity.toFloat()
                    val vector = AnimationVector1D(floatValue)
                    // The amount serves as the initial velocity, packed into a one-dimensional
                    // vector and paired with the start value for the DecayAnimation.
                    val animation = DecayAnimation(decaySpec, converter, start, vector)
                    val startNanos = animatable.internalState.lastFrameTimeNanos
                    // The decay runs as a session under the Animatable's mutex, starting from its
                    // last frame time; if mutate suspends, this lambda resumes at label 1 and
                    // returns Unit.
                    if (MutexOps.mutate(animatable.mutex, RunSessionCoroutine(animatable, velocity, animation, startNanos, callback, null), this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            1 -> {
                val scrollScope = savedScope as ScrollScope?
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Type 1 differs only here and in the Callback type: it always decays from 0f,
                    // e.g. amount 1200f starts at 0f with velocity 1200f, whatever holder.value
                    // is.
                    val animatable = Animatable(0.0f)
                    val velocity: Number = amount
                    val decaySpec = spec as DecaySpec
                    val callback = Callback(holder, scrollScope, 1)
                    savedScope = null
                    label = 1
                    val start = animatable.currentValue()
                    val converter = Float.VectorConverter
                    val floatValue = velocity.toFloat()
                    val vector = AnimationVector1D(floatValue)
                    val animation = DecayAnimation(decaySpec, converter, start, vector)
                    val startNanos = animatable.internalState.lastFrameTimeNanos
                    if (MutexOps.mutate(animatable.mutex, RunSessionCoroutine(animatable, velocity, animation, startNanos, callback, null), this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Type 2 reads the scope here and leaves savedScope set while it suspends.
                    val scrollScope = savedScope as ScrollScope?
                    val motionSpec = spec as AnimationSpec<Float>
                    // holder.value is not read on this path, so the run always covers 0f to
                    // amount, e.g. 0f to 250f for amount 250f.
                    val action = IntAction(holder, 17, scrollScope)
                    label = 1
                    // On suspension COROUTINE_SUSPENDED is returned; otherwise outcome stays Unit,
                    // the same value returned when resumed at label 1.
                    if (AnimationRunner.animate(0.0f, amount, motionSpec, action, this, 4) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
