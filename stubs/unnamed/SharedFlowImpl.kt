// Stands in for kotlinx-coroutines' internal SharedFlowImpl: a shared flow whose collect is the call that ResumeContinuation resumes.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class SharedFlowImpl(replay: Int, extraBufferCapacity: Int) {
    val flow = MutableSharedFlow<Any?>(replay, extraBufferCapacity)

    companion object {
        /**
         * Collects the shared flow into collector; it only suspends or throws, as a shared flow's collect never ends.
         * Called again with the frame whose label has the sign bit set, it goes on from that frame: a failed result is
         * rethrown to the frame's caller, any other goes on collecting into the frame's collector.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collect(owner: SharedFlowImpl, collector: FlowCollector<Any?>?, continuation: Continuation<*>): Any? {
            val frame: ResumeContinuation
            if (continuation is ResumeContinuation && continuation.label and Int.MIN_VALUE != 0) {
                frame = continuation
                frame.label -= Int.MIN_VALUE
                throwOnFailure(frame.result)
            } else {
                frame = ResumeContinuation(owner, continuation)
                frame.owner = owner
                frame.collector = collector
                frame.job = continuation.context[Job]
                frame.label = 1
            }
            val target = frame.collector as FlowCollector<Any?>
            return (suspend { frame.outer.flow.collect(target) }).startCoroutineUninterceptedOrReturn(frame as Continuation<Any?>)
        }
    }
}
