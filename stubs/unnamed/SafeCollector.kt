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
            // Jobs are not compared: kotlinx's own check tells scoped coroutines from launched ones, which its public API cannot.
            check(context.minusKey(Job) == collectContext.minusKey(Job)) {
                "Flow invariant is violated: flow was collected in $collectContext, but emission happened in $context"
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
