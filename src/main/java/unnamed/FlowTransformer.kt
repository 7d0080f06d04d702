/*
 * Implements a Flow whose collect behaviour, and the casts applied to source and operand, depend
 * on kind. Kind 0 runs a start action on a checked collector, then collects operand. Kind 1
 * collects source through a chained collector sharing a fresh ValueRef. Kind 2 collects operand
 * through a conditional collector that may end collection early. Any other kind combines an array
 * of flows, transforming each group with a kind 2 DocumentTagQuery.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowTransformer(
    private val source: Any?,
    private val kind: Int,
    private val operand: Any?
) : Flow<Any?> {

    /**
     * Puts the action in source and the upstream in operand, selecting kind 2.
     */
    constructor(upstream: Flow<Any?>, action: FlowAction) : this(action, 2, upstream)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // Run the start action on a checked collector before collecting the upstream
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    (source as StartAction).invoke(safeCollector)
                } finally {
                    // Released in finally so the checked collector is cleaned up even when the
                    // start action throws.
                    safeCollector.releaseIntercepted()
                }
                (operand as Flow<Any?>).collect(collector)
            }
            1 -> {
                val holder = ValueRef()
                (source as Flow<Any?>).collect(ChainedCollector(holder, collector, operand as FlowAction, 3))
            }
            2 -> {
                val conditionalCollector = ConditionalCollector(source as FlowAction, 1, collector)
                try {
                    (operand as Flow<Any?>).collect(conditionalCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends collection quietly
                    if (e.owner !== conditionalCollector) {
                        throw e
                    }
                }
            }
            else -> {
                val flows = source as Array<Flow<Any?>>
                val transform = DocumentTagQuery(2, operand)
                val block = ParallelAwaitCoroutine(flows, transform as SuspendFunction3<Any?, Any?, Any?, Any?>, collector, null)
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val coroutine = FlowCoroutine(continuation, continuation.context)
                    val result = FlowScopes.startUndispatchedOrReturn(coroutine, coroutine, block)
                    // If the coroutine suspended, the marker is returned so collect suspends until
                    // it completes; otherwise collect returns at once.
                    if (result === COROUTINE_SUSPENDED) result else Unit
                }
            }
        }
    }
}
