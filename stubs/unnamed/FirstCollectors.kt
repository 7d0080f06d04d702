// Stands in for kotlinx-coroutines' first() collectors: keep the first (matching) element, then abort the flow.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** first(predicate): predicate is a compiled suspend function, (value, continuation) -> Boolean. */
class MatchingCollector(private val predicate: Function2<*, *, *>, private val result: ValueRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (callSuspend(predicate, value) as Boolean) {
            result.value = value
            throw AbortFlowException(this)
        }
    }
}

/** first(): kind is the merged class's selector (2). */
class RefCollector(private val kind: Int, private val result: ValueRef) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        result.value = value
        throw AbortFlowException(this)
    }
}
