// Stands in for kotlinx-coroutines' launch and withContext in their compiled call forms (launch$default with its default mask).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a compiled suspend function of one argument, (argument, continuation) -> result, as a suspend call. */
@Suppress("UNCHECKED_CAST")
suspend fun callSuspend(block: Function2<*, *, *>, argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> (block as Function2<Any?, Any?, Any?>).invoke(argument, continuation) }

object Launcher {
    /** Mask bit 1 leaves the context at its default, bit 2 the start. */
    @JvmStatic
    @JvmOverloads
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int = 0): Job {
        val ctx = if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context
        val mode = if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        return scope.launch(ctx, mode) { callSuspend(block, this) }
    }

    @JvmStatic
    fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, mask: Int): Job =
        launch(scope, context, start, block, mask)

    /** kotlinx's withContext called from a state machine: the block's result, or COROUTINE_SUSPENDED. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        (suspend { kotlinx.coroutines.withContext(context) { callSuspend(block, this) } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** The background dispatcher that bitmap work runs on. */
object AppDispatchers {
    @JvmStatic
    val worker: CoroutineContext = Dispatchers.Default
}
