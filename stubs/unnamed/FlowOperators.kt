// Stands in for kotlinx-coroutines' internal flow operator classes (stateIn's sharing, ChannelFlowOperatorImpl, ChannelFlowTransformLatest, DistinctFlowImpl), handing on to its public operators.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/** The upstream a shared flow collects and the context it collects in. */
class SharingConfig(val upstream: Flow<Any?>, val context: CoroutineContext)

/**
 * configureSharing ignores replay and never merges with a channel-based upstream, unlike
 * kotlinx-coroutines, which takes over such an upstream's context and buffer.
 */
object FlowSharing {
    /** The flow as it is, collected in the sharing scope's own context. */
    @JvmStatic
    fun configureSharing(flow: Flow<Any?>, replay: Int): SharingConfig = SharingConfig(flow, EmptyCoroutineContext)
}

/** The coroutine body that stateIn launches: collects the upstream into the state as started commands. */
class SharingBlock(
    private val started: SharingStarted,
    private val upstream: Flow<Any?>,
    private val state: MutableStateFlow<Any?>,
    private val initialValue: Any?,
    completion: Continuation<Unit>?,
) : SuspendFunction2<Any?, Continuation<Unit>, Any?> {

    override fun invoke(scope: Any?, continuation: Continuation<Unit>): Any? =
        (suspend { share() }).startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun share() {
        when {
            started === SharingStarted.Eagerly -> upstream.collect(state)
            started === SharingStarted.Lazily -> {
                state.subscriptionCount.first { it > 0 }
                upstream.collect(state)
            }
            else -> started.command(state.subscriptionCount).distinctUntilChanged().collectLatest {
                when (it) {
                    SharingCommand.START -> upstream.collect(state)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = initialValue
                }
            }
        }
    }
}

/** A read-only view of the state. */
fun ReadonlyState(state: MutableStateFlow<Any?>): StateFlow<Any?> = state.asStateFlow()

/** The upstream collected through a buffer of capacity with the overflow policy, in context. */
class BufferedFlow(
    private val capacity: Int,
    private val overflow: BufferOverflow,
    private val context: CoroutineContext,
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.buffer(capacity, overflow).flowOn(context).collect(collector)
}

/** mapLatest's block: emits the action's result for a value; kind is the merged class's selector. */
class LatestTransform(
    private val action: Function2<*, *, *>,
    completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) = collector.emit(callSuspend(action, value))
}

/** Runs transform on each value, cancelling the run for the previous value. */
class TransformLatestSource(
    private val transform: LatestTransform,
    private val upstream: Flow<Any?>,
    private val context: CoroutineContext,
    private val capacity: Int,
    private val overflow: BufferOverflow,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.transformLatest<Any?, Any?> { transform(this, it) }.buffer(capacity, overflow).flowOn(context).collect(collector)
}

/** The upstream without values equal to the one before. */
class DistinctSource(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.distinctUntilChanged().collect(collector)
}
