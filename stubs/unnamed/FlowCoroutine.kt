// Stands in for kotlinx-coroutines' internal FlowCoroutine and startUndispatchedOrReturn: the scope a flow's combine runs in.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/** The caller's continuation and context that a scoped block resumes when it and its children are done. */
class FlowCoroutine(val continuation: Continuation<Unit>, val context: CoroutineContext)

/**
 * startUndispatchedOrReturn ignores receiver and gives block a fresh coroutineScope, where kotlinx
 * passes the given coroutine.
 */
object FlowScopes {
    /**
     * Runs block at once in a new child scope of the coroutine's context (kotlinx's coroutineScope is the receiver):
     * its result, or COROUTINE_SUSPENDED while it or the coroutines it launched still run.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startUndispatchedOrReturn(coroutine: FlowCoroutine, receiver: FlowCoroutine, block: Function2<*, *, *>): Any? =
        (suspend { coroutineScope { callSuspend(block, this) } })
            .startCoroutineUninterceptedOrReturn(coroutine.continuation as Continuation<Any?>)
}
