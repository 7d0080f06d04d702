// Stands in for kotlinx-coroutines' combine source collector: sends each value of one source to the combine channel.
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.yield

/** Launched once per source; the last source to finish closes the channel. */
class ParallelAwaitBody(
    private val sources: Array<Flow<Any?>>,
    private val index: Int,
    private val nonClosed: AtomicInteger,
    private val channel: Channel,
    completion: Continuation<Unit>?,
) : SuspendFunction2<Any?, Continuation<Unit>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { collectSource() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun collectSource() {
        try {
            sources[index].collect { value ->
                channel.send(IndexedValue(index, value))
                // Gives every source a turn to emit.
                yield()
            }
        } finally {
            if (nonClosed.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
