// Stands in for an unidentified material3-internal suspend function that SuspendContinuationState resumes: one suspending call, its result dropped.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

object SuspendCalls {
    /**
     * Calls block (a compiled suspend function of one argument) with argument and returns Unit. Called again with its own frame (label's sign bit set),
     * it goes on after that call: a failure is rethrown, a value gives Unit.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun callAndDrop(block: Any?, argument: Any?, continuation: Continuation<*>): Any? {
        if (continuation is SuspendContinuationState && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            throwOnFailure(continuation.result)
            return Unit
        }
        val frame = SuspendContinuationState(continuation)
        frame.label = 1
        val result = (block as Function2<Any?, Any?, Any?>).invoke(argument, frame)
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }
}
