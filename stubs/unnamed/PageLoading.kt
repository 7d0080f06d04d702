// Stands in for Compose foundation's lazy-list and pager scroll targets: a page request queue, LazyListState's snap to an item, and the pager's pending scroll.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel

/** Requests for pages, taken in order by whoever loads them. */
class PageRequests {
    val channel = Channel<Int>(Channel.UNLIMITED)

    /** Sends the request: Unit or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun request(index: Int, continuation: Continuation<*>): Any? =
        (suspend { channel.send(index) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

class PageSource {
    val pageRequests = PageRequests()
}

/** A lazy list's first visible item and its scroll offset. */
class PageLoader {
    var firstVisibleItemIndex = 0
        private set
    var firstVisibleItemScrollOffset = 0
        private set

    fun loadPage(index: Int, scrollOffset: Int) {
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
    }
}

/** Completes when the scroll that was asked for earlier is done. */
class PendingScroll {
    private val done = CompletableDeferred<Unit>()

    fun complete() {
        done.complete(Unit)
    }

    fun fail(cause: Throwable) {
        done.completeExceptionally(cause)
    }

    /** Waits for it: Unit or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun await(continuation: Continuation<*>): Any? =
        (suspend { done.await() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
