// Stands in for kotlin-stdlib's createCoroutineUnintercepted and intercepted, and kotlinx-coroutines' resumeCancellableWith, in their compiled call forms.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume

object CoroutineIntrinsics {
    /** block is a compiled suspend function with a receiver, (receiver, continuation) -> result. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun createUnintercepted(receiver: Any?, completion: Continuation<Any?>, block: Function2<*, *, *>): Continuation<Unit> =
        (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)

    @JvmStatic
    fun intercepted(continuation: Continuation<Unit>): Continuation<Unit> = continuation.intercepted()

    /**
     * This is a plain resume, whereas kotlinx-coroutines' resumeCancellableWith also checks the
     * job for cancellation before resuming a dispatched continuation.
     */
    @JvmStatic
    fun resumeCancellable(continuation: Continuation<Unit>, value: Unit) = continuation.resume(value)
}
