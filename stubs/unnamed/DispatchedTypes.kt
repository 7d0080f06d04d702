// Stands in for small types of unidentified libraries that ActionDispatcher's modes 1, 2, 3, 16 and 18 use: a flow tracker and its event, an event emitted from a scope, a context-bound builder, callbacks, and a tracked value change.
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

class FlowEvent(@JvmField val code: Int)

/** Keeps each tracked event with its flow's name, in order. */
class FlowTracker {
    @JvmField
    val events = ArrayList<Pair<String, FlowEvent>>()

    fun track(flow: String, event: FlowEvent) {
        events.add(flow to event)
    }
}

interface ScopeEvent

/** The suspend block { sink.emit(event) }, as (scope, continuation) -> result. */
class SuspendBlock(private val event: ScopeEvent, private val sink: FlowCollector<ScopeEvent>, completion: Continuation<*>?, kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { sink.emit(event) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** A builder bound to a context. */
class ContextHolder(@JvmField val context: Context)

fun interface ResultCollector {
    fun accept(value: Any?)
}

fun interface ValueListener {
    fun onValue(value: Any?)
}

interface ContentValue

/** A value's change from previous to current. */
data class ValueChange(val previous: ContentValue?, val current: ContentValue?)
