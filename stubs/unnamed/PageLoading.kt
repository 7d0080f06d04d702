// Stands in for Compose foundation's lazy-list and pager scroll targets: a page request queue, LazyListState, and the pager's pending scroll.
package unnamed

import android.view.ViewGroup
import android.widget.HorizontalScrollView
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

/** A lazy list's state (LazyListState): its first visible item and scroll offset, its row of items, scrolling to an item and the item under a point. */
class LazyListState {
    var firstVisibleItemIndex = 0
        private set
    var firstVisibleItemScrollOffset = 0
        private set
    @JvmField
    var view: HorizontalScrollView? = null

    private fun items(): ViewGroup? = view?.takeIf { it.childCount > 0 }?.getChildAt(0) as ViewGroup?

    /** Scrolls the row so that the item at index starts scrollOffset pixels left of its edge (scrollToItem). */
    fun scrollToItem(index: Int, scrollOffset: Int) {
        firstVisibleItemIndex = index
        firstVisibleItemScrollOffset = scrollOffset
        items()?.takeIf { index < it.childCount }?.let { view!!.scrollTo(it.getChildAt(index).left + scrollOffset, 0) }
    }

    /** The index of the item under x (pixels from the row's left edge), or -1. */
    fun itemAt(x: Float): Int {
        val items = items() ?: return -1
        val rowX = x + view!!.scrollX - items.left
        return (0 until items.childCount).firstOrNull { rowX >= items.getChildAt(it).left && rowX < items.getChildAt(it).right } ?: -1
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
