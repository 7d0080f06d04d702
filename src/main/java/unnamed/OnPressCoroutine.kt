/*
 * OnPressCoroutine is a hand-built suspend lambda. invoke makes a fresh copy through create and
 * runs that copy's invokeSuspend, a two-state label machine around one call to onPress. The first
 * pass calls onPress; if onPress suspends, the marker is returned and the copy is later resumed at
 * label 1. That branch only rethrows a failed result and then finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Invokes onPress with the press scope and the down change's position wrapped in an Offset.
class OnPressCoroutine(
    val onPress: SuspendFunction3<Any?, Any?, Any?, Any?>,
    val pressScope: PressGestureScope,
    val down: PointerChange,
    completion: Continuation<Unit>?,
    val variant: Int
) : SuspendLambdaBase(2, completion), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 before onPress is invoked, 1 after; any other value is an invalid resume.
     */
    var label: Int = 0

    /**
     * The scope goes to create as the value and is not kept. Only the continuation becomes the
     * copy's completion, and it runs from label 0.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p2, p1) as OnPressCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return OnPressCoroutine(
            this.onPress, this.pressScope, this.down, completion as Continuation<Unit>,
            when (this.variant) {
                0 -> 0
                1 -> 1
                else -> 2
            }
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineState = COROUTINE_SUSPENDED
        return when (this.label) {
            0 -> {
                // A failed result passed on the first resume is rethrown here, before onPress is
                // ever called.
                throwOnFailure(result)
                // The position is read when the body first runs, not when the coroutine is
                // created.
                val position = this.down.position
                // Label is set before the call so that a suspended onPress resumes into branch 1.
                this.label = 1
                if (this.onPress.invoke(this.pressScope, Offset(position), this) == coroutineState) {
                    return coroutineState
                }
                Unit
            }
            1 -> {
                throwOnFailure(result)
                Unit
            }
            else -> {
                Strings.error("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }
    }
}
