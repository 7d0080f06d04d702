/*
 * Drives one run of an Animation for an Animatable. invoke builds a fresh copy, so each run starts
 * at step 0. Step 0 writes the converted initial velocity, the target value and the running flag
 * onto the Animatable. It then builds a separate AnimationState session from the current state and
 * passes it to AnimationRunner.animate, along with a frame block that shares the boundReached
 * flag. Step 1 resumes after that call.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.BooleanRef

// Runs an animation on a copy of the Animatable's state and reports whether it ended at a bound or finished;
// the Animatable's animation is ended on every exit, including cancellation.
class RunSessionCoroutine(
    val owner: Animatable,
    val initialVelocity: Any?,
    val source: Animation,
    val startTimeNanos: Long,
    val block: Function1<*, *>?,
    completion: Continuation<Unit>?
) : SuspendLambdaBase(1, completion), Function1<Continuation<Unit>, Any?> {

    var session: AnimationState? = null
    var boundReached: BooleanRef? = null
    /**
     * 0 sets up and starts the animation, 1 resumes after AnimationRunner.animate, and any other
     * value is rejected.
     */
    var step: Int = 0

    override fun invoke(p1: Continuation<Unit>): Any? {
        return RunSessionCoroutine(
            this.owner, this.initialVelocity, this.source, this.startTimeNanos, this.block, p1
        ).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val animation = this.source
        val animatable = this.owner
        val state = animatable.internalState

        val boundReached: BooleanRef
        val session: AnimationState

        if (this.step != 0) {
            if (this.step != 1) {
                Strings.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Restored from fields because the locals did not survive the suspension.
            boundReached = this.boundReached!!
            session = this.session!!
            try {
                // A cancellation delivered on resume still ends the animation before it is
                // rethrown.
                throwOnFailure(result)
            } catch (e: CancellationException) {
                Animatable.endAnimation(animatable)
                throw e
            }
        } else {
            throwOnFailure(result)
            try {
                // The initial velocity is stored before the session is built, so the session
                // starts with it.
                state.velocityVector = animatable.typeConverter.convertToVector.invoke(this.initialVelocity)
                val targetValue = animation.getTargetValue()
                animatable.targetValueState.value = targetValue
                animatable.isRunningState.value = true

                val value = state.valueState.value
                val velocity = AnimationVectors.copy(state.velocityVector)
                val lastFrameTimeNanos = state.lastFrameTimeNanos
                val isRunning = state.isRunning

                session = AnimationState(state.typeConverter, value, velocity, lastFrameTimeNanos, Long.MIN_VALUE, isRunning)
                // Starts false. The frame block gets the same box, so whatever it sets is visible
                // here after animate returns.
                boundReached = BooleanRef()
                val frameBlock = AnimationFrameBlock(animatable, session, this.block, boundReached, 0)

                this.session = session
                this.boundReached = boundReached
                // Fields and step are written before animate so that a suspended run can resume in
                // step 1.
                this.step = 1
                val outcome = AnimationRunner.animate(session, animation, this.startTimeNanos, frameBlock, this)
                if (outcome == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } catch (e: CancellationException) {
                Animatable.endAnimation(animatable)
                throw e
            }
        }

        try {
            // The result carries the session and BoundReached if the frame block set the flag,
            // otherwise Finished.
            val end = if (boundReached.element) TransitionEnd.BoundReached else TransitionEnd.Finished
            Animatable.endAnimation(animatable)
            return AnimationResult(session, end)
        } catch (e: CancellationException) {
            Animatable.endAnimation(animatable)
            throw e
        }
    }
}
