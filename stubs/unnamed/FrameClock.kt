// Stands in for the Compose runtime's MonotonicFrameClock: waits for the next display frame and hands its time on.
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

interface FrameClock : CoroutineContext.Element {
    /** Runs onFrame with the next frame's time in nanoseconds and returns its result. */
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<FrameClock>
}

/** The frame clock of a composition's effects: the main thread's Choreographer. */
class ChoreographerFrameClock : FrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = suspendCancellableCoroutine { continuation ->
        val callback = Choreographer.FrameCallback { time -> continuation.resumeWith(runCatching { onFrame(time) }) }
        val choreographer = Choreographer.getInstance()
        choreographer.postFrameCallback(callback)
        continuation.invokeOnCancellation { choreographer.removeFrameCallback(callback) }
    }
}
