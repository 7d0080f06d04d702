// Stands in for kotlinx-coroutines' Mutex in its compiled call form (lock takes the caller's continuation), handing on to kotlinx's own Mutex.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

interface AsyncLock {
    /** Takes the lock: Unit once held, or COROUTINE_SUSPENDED until it is. */
    fun lock(continuation: Continuation<Any?>): Any?

    fun unlock(owner: Any?)
}

class AsyncLockImpl : AsyncLock {
    private val mutex = Mutex()

    fun isLocked(): Boolean = mutex.isLocked

    override fun lock(continuation: Continuation<Any?>): Any? =
        suspend { mutex.lock(null) }.startCoroutineUninterceptedOrReturn(continuation)

    override fun unlock(owner: Any?) = mutex.unlock(owner)
}
