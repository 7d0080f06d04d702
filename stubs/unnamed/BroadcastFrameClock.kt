// Stands in for the Compose runtime's BroadcastFrameClock, sent frames by the host's main looper (Choreographer): awaiters kept under a lock, each frame resumes them all.
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine

/** One frame awaiter: what it runs on the frame and the coroutine waiting for the result. */
class ListenerEntry(val onFrame: (Long) -> Any?, val continuation: kotlinx.coroutines.CancellableContinuation<Any?>) {
    fun resume(frameTimeNanos: Long) {
        continuation.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}

class BroadcastFrameClock : FrameClock, Choreographer.FrameCallback {
    @JvmField
    val lock = Any()
    @JvmField
    val listeners: MutableList<ListenerEntry> = ArrayList()

    /** Frames sent so far. */
    var frames = 0L
        private set

    @Suppress("UNCHECKED_CAST")
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine<Any?> { continuation ->
        val entry = ListenerEntry(onFrame, continuation)
        val first = synchronized(lock) {
            listeners.add(entry)
            listeners.size == 1
        }
        // Posts itself to Choreographer on the first awaiter, while Compose's BroadcastFrameClock
        // waits for its owner to call sendFrame.
        if (first) Choreographer.getInstance().postFrameCallback(this)
        continuation.invokeOnCancellation { KeyEventHandler(this, 2, entry).invoke(it) }
    } as R

    override fun doFrame(frameTimeNanos: Long) {
        val due = synchronized(lock) {
            val taken = ArrayList(listeners)
            listeners.clear()
            taken
        }
        frames++
        due.forEach { it.resume(frameTimeNanos) }
    }
}
