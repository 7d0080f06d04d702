// Stands in for kotlinx-coroutines' internal SafeCollector: a collector that refuses emissions from another context.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class SafeCollector(
    private val collector: FlowCollector<Any?>,
    private val collectContext: CoroutineContext,
) : FlowCollector<Any?> {
    private var lastEmissionContext: CoroutineContext? = null

    override suspend fun emit(value: Any?) {
        val context = currentCoroutineContext()
        context.ensureActive()
        if (context !== lastEmissionContext) {
            check(context.minusKey(Job) == collectContext.minusKey(Job) && context[Job] === collectContext[Job]) {
                "Flow invariant is violated: emission from another coroutine is detected. " +
                    "Collected in $collectContext, emitted from $context"
            }
            lastEmissionContext = context
        }
        collector.emit(value)
    }

    /** Forgets the checked emission context once the collector is done with. */
    fun releaseIntercepted() {
        lastEmissionContext = null
    }
}
