// Stands in for Compose UI's pointer input: PointerInputChange (with its scroll delta), PointerEvent, the await-pointer-event scope with its timeout, awaitFirstDown and waitForUpOrCancellation, the event pass, and the packed Offset box and math.
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

/** One pointer's change: positions packed as two floats, pressed now and before, its type (1 touch, 2 mouse, 3 stylus, 4 eraser). */
class PointerChange(
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int
) {
    private var consumed = false

    /** The scroll a mouse wheel change carries, as a packed offset. */
    @JvmField var scrollDelta: Long = 0L

    fun isConsumed(): Boolean = consumed

    fun consume() {
        consumed = true
    }
}

/** A pointer event: the changes of its pointers. */
class PointerEvent(@JvmField val changes: List<PointerChange>)

/** A packed offset (two floats). */
class Offset(@JvmField val packedValue: Long) {
    companion object {
        /** Holder3 sums scroll deltas with it. */
        @JvmStatic
        fun plus(first: Long, second: Long): Long = Velocity.pack(Velocity.getX(first) + Velocity.getX(second), Velocity.getY(first) + Velocity.getY(second))
    }
}

object OffsetMath {
    @JvmStatic
    fun subtract(first: Long, second: Long): Long = Velocity.minus(first, second)
}

/** The passes a pointer event makes through the pointer-input blocks. */
enum class PointerEventPass { Initial, Main, Final }

class PointerTimeoutException : CancellationException("Timed out waiting for pointer input")

/** The view configuration a pointer scope reads. */
class GestureConfig(private val longPressTimeoutMillis: Long) {
    fun timeoutMillis(): Long = longPressTimeoutMillis
}

/** The scope a pointer-input block runs in: the changes sent to it, one at a time, and a timeout on the main looper. */
class AwaitPointerEventScope @JvmOverloads constructor(private val config: GestureConfig = GestureConfig(ViewConfiguration.getLongPressTimeout().toLong())) {
    private val events = Channel<PointerChange>(Channel.UNLIMITED)
    private val handler = Handler(Looper.getMainLooper())

    fun config(): GestureConfig = config

    /** Hands a change to the block. */
    fun send(change: PointerChange) {
        events.trySend(change)
    }

    /**
     * The pass is ignored and one change is returned, where Compose returns the whole PointerEvent
     * for the pass asked for.
     */
    suspend fun awaitPointerEvent(pass: PointerEventPass): PointerChange = events.receive()

    /** Runs a compiled suspend block of this scope; past timeMillis it is cancelled and PointerTimeoutException is thrown. Its result or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun withTimeout(timeMillis: Long, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        (suspend { withPointerTimeout(timeMillis) { callSuspend(block, this) } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun <R> withPointerTimeout(timeMillis: Long, body: suspend () -> R): R {
        val job = Job(coroutineContext[Job])
        var timedOut = false
        val timer = Runnable {
            timedOut = true
            job.cancel()
        }
        handler.postDelayed(timer, timeMillis)
        try {
            return withContext(job) { body() }
        } catch (e: CancellationException) {
            if (timedOut) throw PointerTimeoutException()
            throw e
        } finally {
            handler.removeCallbacks(timer)
            job.complete()
        }
    }
}

object GestureUtils {
    /** The first change that goes down (unconsumed, when mask bit 1 keeps requireUnconsumed). Its result or COROUTINE_SUSPENDED. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitFirstDown(scope: AwaitPointerEventScope, continuation: Continuation<*>, mask: Int): Any? =
        (suspend { awaitDown(scope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** The change that goes up, or null when one is consumed first. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitRelease(scope: AwaitPointerEventScope, pass: PointerEventPass, continuation: Continuation<*>): Any? =
        (suspend { awaitUp(scope, pass) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /**
     * Consumed changes never count here, even when the mask clears requireUnconsumed, which
     * Compose's awaitFirstDown honours.
     */
    suspend fun awaitDown(scope: AwaitPointerEventScope): PointerChange {
        while (true) {
            val change = scope.awaitPointerEvent(PointerEventPass.Main)
            if (!change.isConsumed() && !change.previousPressed && change.pressed) return change
        }
    }

    /**
     * There is no bounds check, so a pointer that leaves the element keeps the wait going.
     * Compose's waitForUpOrCancellation gives null in that case.
     */
    suspend fun awaitUp(scope: AwaitPointerEventScope, pass: PointerEventPass): PointerChange? {
        while (true) {
            val change = scope.awaitPointerEvent(pass)
            if (change.isConsumed()) return null
            if (change.previousPressed && !change.pressed) return change
        }
    }
}

/** The timed block: waits for the pointer to go up on the pass. */
class PassAwaitLambda(val arity: Int, val completion: Continuation<*>?, val pass: PointerEventPass) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        GestureUtils.awaitRelease(scope as AwaitPointerEventScope, pass, continuation as Continuation<*>)
}

/** The pressed latch: locked while a long press is being handled. */
class Lock(initial: Boolean) {
    val pressedState = MutableValueState(initial)

    fun isLocked(): Boolean = pressedState.value

    fun lock() {
        pressedState.value = true
    }

    fun unlock(owner: Any?, pressed: Boolean) {
        pressedState.value = pressed
    }
}

object StateHelpers {
    @JvmStatic
    fun stateOf(pressed: Boolean): Lock = Lock(pressed)
}

fun interface GestureHandler {
    fun onLongPress()
}

/** The launched long-press action: takes the pressed latch and runs the handler. */
class LaunchedAction(val pressed: Lock, val handler: GestureHandler, val completion: Continuation<*>?, val id: Int, val flag: Boolean) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        pressed.lock()
        handler.onLongPress()
        return Unit
    }
}
