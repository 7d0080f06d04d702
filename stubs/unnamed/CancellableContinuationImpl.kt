// Stands in for kotlinx-coroutines' CancellableContinuationImpl under ChannelOps' names, over a kotlinx CancellableContinuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi

/** state is PendingState.INSTANCE until the continuation is resumed (then the value) or closed (then the cause). */
@OptIn(InternalCoroutinesApi::class)
class CancellableContinuationImpl(private val continuation: CancellableContinuation<Any?>) : ChannelOps, Continuation<Any?> by continuation {
    var state: Any? = PendingState.INSTANCE
        private set

    fun resume(value: Any?) {
        state = value
        continuation.resume(value)
    }

    override fun tryOffer(value: Any?, onReady: ListenerMarker?): OfferStatus? =
        continuation.tryResume(value, null) { cause, _, _ -> onReady?.invoke(cause) }?.let { OfferStatus(it) }

    override fun submitWithCallback(value: Any?, onReady: ListenerMarker?) {
        state = value
        continuation.resume(value) { cause, _, _ -> onReady?.invoke(cause) }
    }

    override fun dispatch(value: Any?) {
        state = value
        continuation.completeResume((value as OfferStatus).token)
    }

    override fun close(cause: Throwable?): Boolean {
        state = cause
        return continuation.cancel(cause)
    }
}
