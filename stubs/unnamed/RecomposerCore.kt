// Stands in for the Compose runtime's Recomposer as its frame clock uses it: its lock, state, close cause and the awaiter of the next frame.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

class RecomposerCore {
    @JvmField val lock = Any()
    @JvmField val state = MutableStateFlow(RecomposerState.Idle)
    @JvmField var cause: Throwable? = null
    private var frameAwaiter: CancellableContinuationImpl? = null

    /** Takes the awaiter of the next frame, if one waits; called under the lock. */
    fun takeFrameAwaiter(): CancellableContinuationImpl? = frameAwaiter.also { frameAwaiter = null }

    /** Suspends until the next frame is sent. */
    suspend fun awaitFrame(): Any? = suspendCancellableCoroutine { synchronized(lock) { frameAwaiter = CancellableContinuationImpl(it) } }
}
