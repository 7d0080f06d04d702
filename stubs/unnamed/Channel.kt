// Stands in for kotlinx-coroutines' Channel in its compiled call forms (receiveCatching with a continuation, the raw ChannelResult holder).
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.Channel as KChannel

class Channel(capacity: Int) {
    private val channel = KChannel<Any?>(capacity)

    suspend fun send(element: Any?) = channel.send(element)

    fun close(): Boolean = channel.close()

    /** The raw holder of the received result, or COROUTINE_SUSPENDED; a suspended call resumes with a ChannelResult. */
    @Suppress("UNCHECKED_CAST")
    fun receiveCatching(continuation: Continuation<*>): Any? {
        val result = (suspend { ChannelResult.of(channel.receiveCatching()) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
        return if (result === COROUTINE_SUSPENDED) result else (result as ChannelResult).holder
    }

    /** The raw holder of a value taken at once, or of a failure when none is there. */
    fun tryReceive(): Any? = ChannelResult.of(channel.tryReceive()).holder
}

/** A received value, or a failure (closed, or nothing there) held as Failed. */
class ChannelResult(@JvmField val holder: Any?) {
    class Failed(val cause: Throwable?)

    companion object {
        fun of(result: kotlinx.coroutines.channels.ChannelResult<Any?>): ChannelResult =
            ChannelResult(if (result.isSuccess) result.getOrNull() else Failed(result.exceptionOrNull()))

        @JvmStatic
        fun getOrNull(holder: Any?): Any? = if (holder is Failed) null else holder
    }
}

/**
 * Every channel made here gets kotlinx's default overflow policy and no undelivered-element
 * handler, whatever the mask and defaults say.
 */
object Channels {
    /** Mask bits 2 and 4 leave the overflow policy and the undelivered-element handler at their defaults. */
    @JvmStatic
    fun create(capacity: Int, mask: Int, defaults: Any?): Channel = Channel(capacity)
}
