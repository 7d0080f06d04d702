/*
 * Every Density member forwards unchanged to delegate, and the press state is the lock plus two
 * flags. A press runs drainAndReset first, then any number of awaitStopped calls, then markStopped
 * or markFinished. The mark's unlock lets a suspended awaitStopped take the lock, and that caller
 * releases it again at once. A press marked before awaitStopped is called leaves the lock free and
 * a flag set, so awaitStopped then returns without waiting.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Density that delegates to another one; its lock is held while a press is in progress
// and released when the press is stopped or finished.
class PressGestureScope(
    val delegate: Density
) : Density {
    /**
     * Both flags are set by the marks and cleared only by drainAndReset, so after a press ends
     * they keep its outcome until the next press begins.
     */
    var stopped = false
    var finished = false
    /**
     * Held from drainAndReset until markStopped or markFinished releases it.
     */
    val lock: AsyncLockImpl = AsyncLockImpl()

    override fun toPx(value: Long): Float = delegate.toPx(value)

    override fun roundToPx(value: Float): Int = delegate.roundToPx(value)

    override fun toSize(value: Long): Long = delegate.toSize(value)

    fun markFinished() {
        // The flag is set before the unlock, so an awaitStopped woken by the unlock already sees
        // it.
        finished = true
        // The isLocked check stops a repeated mark, or a mark with no press in progress, from
        // unlocking a lock that is not held.
        if (lock.isLocked()) {
            lock.unlock(null)
        }
    }

    override fun toDp(value: Long): Float = delegate.toDp(value)

    override val density: Float get() = delegate.density

    fun markStopped() {
        // As in markFinished, the flag is set before the unlock. Calling both marks leaves both
        // flags set, and awaitStopped then returns true.
        stopped = true
        if (lock.isLocked()) {
            lock.unlock(null)
        }
    }

    // Takes the lock for a new press and clears both flags.
    suspend fun drainAndReset() {
        // Suspends until the previous press has released the lock. The flags are cleared only
        // after the lock is acquired.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> lock.lock(continuation) }
        stopped = false
        finished = false
    }

    // Waits until the press is stopped or finished; true if it was stopped.
    suspend fun awaitStopped(): Boolean {
        // If either flag is already set, this returns without touching the lock.
        if (!stopped && !finished) {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> lock.lock(continuation) }
            // Released straight away so the next drainAndReset can take the lock.
            lock.unlock(null)
        }
        // If both flags are set, stopped wins and the result is true.
        return stopped
    }

    override fun dpToSp(value: Float): Long = delegate.dpToSp(value)

    override val fontScale: Float get() = delegate.fontScale

    override fun toDp(value: Int): Float = delegate.toDp(value)

    override fun toPx(value: Float): Float = delegate.toPx(value)

    override fun toSp(value: Float): Long = delegate.toSp(value)

    override fun toDpSize(value: Long): Long = delegate.toDpSize(value)

    override fun toDp(value: Float): Float = delegate.toDp(value)
}
