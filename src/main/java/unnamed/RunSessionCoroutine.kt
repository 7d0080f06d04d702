package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.BooleanRef

// Runs an animation on a copy of the Animatable's state and reports whether it ended at a bound or finished;
// the Animatable's animation is ended on every exit, including cancellation.
class RunSessionCoroutine(
    val owner: Animatable,
    val input: Any?,
    val source: Animation,
    val timeout: Long,
    val block: Function1<*, *>?,
    completion: Continuation<Unit>?
) : SuspendLambdaBase(1, completion), Function1<Continuation<Unit>, Any?> {

    var session: AnimationState? = null
    var ownerScope: BooleanRef? = null
    /**
     * 0 at the start, 1 after animate has suspended.
     */
    var step: Int = 0

    override fun invoke(p1: Continuation<Unit>): Any? {
        return RunSessionCoroutine(
            this.owner, this.input, this.source, this.timeout, this.block, p1
        ).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val se1 = this.source
        val pd1 = this.owner
        val c = pd1.internalState

        val kn: BooleanRef
        val ye1: AnimationState

        if (this.step != 0) {
            if (this.step != 1) {
                Strings.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kn = this.ownerScope!!
            ye1 = this.session!!
            try {
                throwOnFailure(result)
            } catch (e: CancellationException) {
                Animatable.endAnimation(pd1)
                throw e
            }
        } else {
            throwOnFailure(result)
            try {
                // The input is stored as the velocity before the session is built, so the session
                // starts with it.
                c.velocityVector = pd1.typeConverter.convertToVector.invoke(this.input)
                val o2 = se1.getTargetValue()
                pd1.targetValueState.value = o2
                pd1.isRunningState.value = true

                val value = c.valueState.value
                val df1 = AnimationVectors.copy(c.velocityVector)
                val l = c.lastFrameTimeNanos
                val z = c.isRunning

                ye1 = AnimationState(c.typeConverter, value, df1, l, Long.MIN_VALUE, z)
                // The frame block sets this flag; true reports BoundReached, otherwise Finished.
                kn = BooleanRef()
                val kd1 = AnimationFrameBlock(pd1, ye1, this.block, kn, 0)

                this.session = ye1
                this.ownerScope = kn
                // The session and flag are saved before suspending because step 1 reads them back.
                this.step = 1
                val o1 = AnimationRunner.animate(ye1, se1, this.timeout, kd1, this)
                if (o1 == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } catch (e: CancellationException) {
                Animatable.endAnimation(pd1)
                throw e
            }
        }

        // endAnimation runs on normal completion and, in every branch, before a
        // CancellationException is rethrown.
        try {
            val te1 = if (kn.element) TransitionEnd.BoundReached else TransitionEnd.Finished
            Animatable.endAnimation(pd1)
            return AnimationResult(ye1, te1)
        } catch (e: CancellationException) {
            Animatable.endAnimation(pd1)
            throw e
        }
    }
}
