// Stands in for kotlinx-coroutines' runningReduce collector: folds each value into the accumulator and emits it.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** kind is the merged class's selector; runningReduce is kind 3. The first value is the accumulator's start. */
class ChainedCollector(
    private val accumulator: ValueRef,
    private val collector: FlowCollector<Any?>,
    private val operation: FlowAction,
    private val kind: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val previous = accumulator.value
        accumulator.value = if (previous === FlowSymbols.NULL_VALUE) value
            else (operation as suspend (Any?, Any?) -> Any?).invoke(previous, value)
        collector.emit(accumulator.value)
    }
}
