// Stands in for kotlinx-coroutines' internal MutexImpl in its compiled call form: lock(continuation) gives COROUTINE_SUSPENDED or the result.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

class MutexImpl(private val mutex: Mutex = Mutex()) : Mutex by mutex {
    @Suppress("UNCHECKED_CAST")
    fun lock(continuation: Continuation<*>): Any? =
        (suspend { mutex.lock(null) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
