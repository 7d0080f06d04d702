/*
 * Holds three small suspending jobs chosen by type, each started through invoke, which copies the
 * instance with create and runs the copy from label 0. Type 0 asks PageSource.pageRequests for
 * index and finishes when that request completes. Type 1 calls scrollToItem on a LazyListState
 * with two indices and never suspends. Type 2 waits on the PageController's pendingScroll and then
 * scrolls to the position of index. receiver is cast in create according to type, so it must match
 * the kind that type expects.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Type 0 requests a page from a source, type 1 loads a page range, type 2 waits for the pending scroll and then scrolls to a page.
class PageLoadLambda(
    val receiver: Any?,
    val index: Int,
    completion: Continuation<Any?>?,
    val type: Int
) : SuspendLambdaBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    // Resume label; type 1 keeps its first page index here instead.
    var label: Int = 0

    /**
     * Type 1 constructor: first is kept in label and second in index, and create copies both in
     * that order.
     */
    constructor(loader: LazyListState, first: Int, second: Int, completion: Continuation<Any?>?) :
        this(loader, second, completion, 1) {
        label = first
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val scope = p1 as CoroutineScope
                return (create(p2 as Continuation<Any?>, scope) as PageLoadLambda).invokeSuspend(Unit)
            }
            1 -> {
                // Type 1 finishes without suspending, so the copy's return value is dropped and
                // Unit returned.
                val scrollScope = p1 as ScrollScope
                (create(p2 as Continuation<Any?>, scrollScope) as PageLoadLambda).invokeSuspend(Unit)
                return Unit
            }
            else -> {
                val scrollScope = p1 as ScrollScope
                return (create(p2 as Continuation<Any?>, scrollScope) as PageLoadLambda).invokeSuspend(Unit)
            }
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val target = index
        val owner = receiver
        return when (type) {
            0 -> PageLoadLambda(owner as PageSource, target, completion, 0)
            // label is passed as the first index, not as a resume point, e.g. an instance built
            // with 3 and 10 copies to one that scrolls with 3 and 10.
            1 -> PageLoadLambda(owner as LazyListState, label, target, completion)
            else -> PageLoadLambda(owner as PageController, target, completion, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = null
        val target = index
        val owner = receiver
        when (type) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val requests = (owner as PageSource).pageRequests
                    // Set before the request so that a suspended call resumes at label 1 and
                    // finishes with Unit.
                    label = 1
                    if (requests.request(target, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                outcome = Unit
                return outcome
            }
            1 -> {
                // No label check: type 1 does all its work in one pass, e.g. first 4 and second 12
                // become scrollToItem(4, 12).
                ResultUtils.throwOnFailure(result)
                (owner as LazyListState).scrollToItem(label, target)
                return Unit
            }
            else -> {
                val pager = owner as PageController
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    label = 1
                    // The scroll runs only after pendingScroll completes, whether it had already
                    // completed or the coroutine resumes at label 1.
                    if (pager.pendingScroll.await(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The position is computed for index after the wait, then scrolled to with 0f and
                // true.
                pager.scrollTo(0.0f, pager.positionOf(target), true)
                outcome = Unit
                return outcome
            }
        }
    }
}
