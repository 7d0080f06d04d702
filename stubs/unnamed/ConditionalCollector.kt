// Stands in for kotlinx-coroutines' takeWhile collector: emits while the predicate holds, then aborts the flow.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** kind is the merged class's selector; takeWhile is kind 1. */
class ConditionalCollector(
    private val predicate: FlowAction,
    private val kind: Int,
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if ((predicate as suspend (Any?) -> Boolean).invoke(value)) {
            collector.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
