package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Invokes the runner with the target and the config's value wrapped in an Offset.
class DelayedActionCoroutine(
    val runner: SuspendFunction3<Any?, Any?, Any?, Any?>,
    val target: ChannelBackedDensity,
    val config: PointerChange,
    completion: Continuation<Unit>?,
    val variant: Int
) : SuspendLambdaBase(2, completion), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before the runner is invoked, 1 after; any other value is an invalid resume.
     */
    var label: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p2, p1) as DelayedActionCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        val config = this.config
        return DelayedActionCoroutine(
            this.runner, this.target, config, completion as Continuation<Unit>,
            when (this.variant) {
                0 -> 0
                1 -> 1
                else -> 2
            }
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = COROUTINE_SUSPENDED
        return when (this.label) {
            0 -> {
                throwOnFailure(result)
                // The position is read when the body first runs, not when the coroutine is
                // created.
                val c = this.config.position
                // Label is set before the call so that a suspended runner resumes into branch 1.
                this.label = 1
                if (this.runner.invoke(this.target, Offset(c), this) == coroutineState) {
                    return coroutineState
                }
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
}
