/*
 * Runs as a pointer-input block. It waits for a first down, then runs a PassAwaitLambda under the
 * configured timeout. If that block returns in time, the run just ends. If it times out with
 * PointerTimeoutException, LaunchedAction is started undispatched in scope with the pressed lock
 * and handler, and the run then waits for awaitRelease and consumes the change it returns. The
 * fields carry locals across three suspension points. Once a down of an accepted type has been
 * seen, every exit, normal or thrown, calls pressed.unlock(null, false).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

// Waits for a press; if it is held past the timeout, launches the handler and waits for the release.
class TimedCollectorLambda(
    val scope: CoroutineScope,
    val handler: GestureHandler,
    completion: Continuation<Any?>?,
) : BaseContinuation(completion), SuspendFunction2<Any?, Any?, Any?> {
    /**
     * The pressed lock across labels 1 and 2; at label 3 it moves to savedScope and this field is
     * cleared.
     */
    var lock: Lock? = null
    /**
     * The pass used for the timed block and for awaitRelease; set to Initial at start.
     */
    var pass: PointerEventPass? = null
    /**
     * The timeout read from the pointer scope's config, kept for the resume at label 1.
     */
    var timeoutMillis: Long = 0
    var label: Int = 0
    /**
     * Holds the AwaitPointerEventScope from create through label 2, then the pressed lock at label
     * 3.
     */
    var savedScope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as AwaitPointerEventScope
        return (create(p2 as Continuation<Any?>, pointerScope) as TimedCollectorLambda).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // Copies only scope and handler, so the state for each gesture starts fresh in each copy.
        val lambda = TimedCollectorLambda(scope, handler, completion)
        lambda.savedScope = value
        return lambda
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val state = label
        lateinit var pressed: Lock
        lateinit var currentPass: PointerEventPass
        lateinit var pointerScope: AwaitPointerEventScope
        var timeout = 0L
        // 1: pointer down, 2: timed out, 3: released, 4: finished within the timeout
        var stage: Int
        when (state) {
            0 -> {
                ResultUtils.throwOnFailure(outcome)
                pointerScope = savedScope as AwaitPointerEventScope
                pressed = StateHelpers.stateOf(false)
                // Read once per gesture, e.g. a config value of 500 is the limit later passed to
                // withTimeout.
                timeout = pointerScope.config().timeoutMillis()
                savedScope = pointerScope
                lock = pressed
                currentPass = PointerEventPass.Initial
                pass = currentPass
                timeoutMillis = timeout
                label = 1
                outcome = GestureUtils.awaitFirstDown(pointerScope, this, 1)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                stage = 1
            }
            1 -> {
                timeout = timeoutMillis
                currentPass = pass as PointerEventPass
                pressed = lock as Lock
                pointerScope = savedScope as AwaitPointerEventScope
                ResultUtils.throwOnFailure(outcome)
                stage = 1
            }
            2 -> {
                currentPass = pass as PointerEventPass
                pressed = lock as Lock
                pointerScope = savedScope as AwaitPointerEventScope
                // On resume the timed outcome is rebuilt from the result: success means stage 4, a
                // PointerTimeoutException means stage 2, and any other failure unlocks and
                // rethrows.
                stage = try {
                    ResultUtils.throwOnFailure(outcome)
                    4
                } catch (e: PointerTimeoutException) {
                    2
                } catch (e: Throwable) {
                    pressed.unlock(null, false)
                    throw e
                }
            }
            3 -> {
                pressed = savedScope as Lock
                try {
                    ResultUtils.throwOnFailure(outcome)
                } catch (e: Throwable) {
                    pressed.unlock(null, false)
                    throw e
                }
                stage = 3
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (stage == 1) {
            val type = (outcome as PointerChange).type
            // Only change types 1 and 3 continue; any other type ends the run at once with Unit,
            // without launching the handler.
            if (type != 1 && type != 3) {
                return Unit
            }
            stage = try {
                val block = PassAwaitLambda(1, null, currentPass)
                savedScope = pointerScope
                lock = pressed
                pass = currentPass
                label = 2
                // E.g. with a limit of 500: a block that returns after 200 leads to stage 4 and
                // just unlocks, while one still running at 500 surfaces as PointerTimeoutException
                // and leads to stage 2.
                if (pointerScope.withTimeout(timeout, block, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                4
            } catch (e: PointerTimeoutException) {
                2
            } catch (e: Throwable) {
                pressed.unlock(null, false)
                throw e
            }
        }

        if (stage == 2) {
            try {
                // UNDISPATCHED runs LaunchedAction on the current thread up to its first
                // suspension before awaitRelease is called.
                Launcher.launch(scope, null, CoroutineStart.UNDISPATCHED, LaunchedAction(pressed, handler, null, 5, false), 1)
                // Only the lock is needed after release, so it moves into savedScope and the other
                // slots are cleared.
                savedScope = pressed
                lock = null
                pass = null
                label = 3
                outcome = GestureUtils.awaitRelease(pointerScope, currentPass, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (e: Throwable) {
                pressed.unlock(null, false)
                throw e
            }
            stage = 3
        }

        if (stage == 3) {
            try {
                val change = outcome as PointerChange?
                change?.consume()
            } catch (e: Throwable) {
                pressed.unlock(null, false)
                throw e
            }
        }

        // Reached after stage 3 or straight from stage 4.
        pressed.unlock(null, false)
        return Unit
    }
}
