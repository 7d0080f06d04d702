/*
 * Each LaunchedEffect task here subclasses PageGridEffect, whose invoke starts run() as a
 * coroutine on the continuation it is handed. ScrollTask, ListSizeTask and AutoScrollTask move the
 * shared LazyListState. DragHandler, DragResetTask and PageRowContent share isDragging,
 * draggedItem and dragOffset. The handler writes them during a drag, the reset task clears them
 * afterwards, and the row content reads them to raise and shift the dragged thumbnail.
 * PageGridRestart calls MiscUtilsKt.PageGrid again with the arguments it captured.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// The effects, drag handler, row content and restart of MiscUtilsKt's PageGrid.

/** A LaunchedEffect block of the page grid: a compiled suspend call (scope, continuation) running [run]. */
abstract class PageGridEffect : (Any?, Any?) -> Any? {
    abstract suspend fun run()

    /**
     * invoke ignores the scope argument and casts the second argument to a Continuation, so the
     * caller must pass one. The result is either run's result or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** Scrolls the row to the selected page, then calls onSelectionShown; no selection (or one outside the pages) does nothing. */
class ScrollTask(val selectedIndex: Int?, val pages: List<*>, val listState: LazyListState, val onSelectionShown: () -> Any?, completion: Any?, kind: Int) :
    PageGridEffect() {
    override suspend fun run() {
        if (selectedIndex != null && selectedIndex in pages.indices) {
            listState.scrollToItem(selectedIndex, 0)
            // onSelectionShown is called only after scrollToItem has returned, so by then the row
            // is already positioned at the selection.
            onSelectionShown()
        }
    }
}

/** When the page count changes, the row shows the last page. */
class ListSizeTask(val pages: List<*>, val listState: LazyListState, completion: Any?, kind: Int) : PageGridEffect() {
    override suspend fun run() {
        // With 4 pages the row scrolls to index 3. An empty list skips the call, since size - 1
        // would be -1.
        if (pages.isNotEmpty()) listState.scrollToItem(pages.size - 1, 0)
    }
}

/** For a scroll request (token, index): scrolls the row to the page at index and opens it with onPageClick. */
class AutoScrollTask(val token: Long, val index: Int, val pages: List<*>, val listState: LazyListState, val onPageClick: (Any?) -> Any?, completion: Any?) :
    PageGridEffect() {
    override suspend fun run() {
        if (index in pages.indices) {
            listState.scrollToItem(index, 0)
            // onPageClick receives the index, not the PageItem at that index.
            onPageClick(index)
        }
    }
}

/** Once dragging stops, the drag offset and the dragged page are cleared. */
class DragResetTask(val isDragging: MutableValueState<Any?>, val dragOffset: FloatBox, val draggedItem: MutableValueState<Any?>, completion: Any?) :
    PageGridEffect() {
    override suspend fun run() {
        // The test compares against true, so a null isDragging also counts as stopped and clears
        // the drag state.
        if (isDragging.value != true) {
            dragOffset.floatValue = 0f
            draggedItem.value = null
        }
    }
}

/**
 * Drag to reorder: a press held on a page for the long-press timeout picks it up; moving it over another page calls
 * onMove(from, to) and the page goes on from there; lifting the pointer ends the drag.
 */
class DragHandler(
    val listState: LazyListState,
    val isDragging: MutableValueState<Any?>,
    val draggedItem: MutableValueState<Any?>,
    val dragOffset: FloatBox,
    val onMove: (Any?, Any?) -> Any?,
) : PointerInputEventHandler {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { drag(scope as AwaitPointerEventScope) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun drag(scope: AwaitPointerEventScope) {
        while (true) {
            val down = GestureUtils.awaitDown(scope)
            // Only the x coordinate is used to find the page. A negative itemAt result is treated
            // as no page, and the loop then waits for the next down.
            var from = listState.itemAt(Velocity.getX(down.position))
            if (from < 0) continue
            val released = try {
                // Waits up to the long-press timeout for the press to end. If the wait returns
                // normally, the pointer lifted early and no drag starts. Only a
                // PointerTimeoutException, meaning the press outlasted the timeout, goes on to the
                // pickup.
                suspendCoroutineUninterceptedOrReturn<Any?> { scope.withTimeout(scope.config().timeoutMillis(), PassAwaitLambda(2, null, PointerEventPass.Main), it) }
                true
            } catch (e: PointerTimeoutException) {
                false
            }
            if (released) continue
            isDragging.value = true
            draggedItem.value = from
            while (true) {
                val change = scope.awaitPointerEvent(PointerEventPass.Main)
                // The first event with no pointer pressed ends this drag. Every other event is
                // consumed, so later handlers see it as already handled.
                if (!change.pressed) break
                change.consume()
                // Adds the x movement since the previous event. For example, moves from 100 to 112
                // and then to 130 leave the offset at 30 more than at pickup.
                dragOffset.floatValue += Velocity.getX(change.position) - Velocity.getX(change.previousPosition)
                val to = listState.itemAt(Velocity.getX(change.position))
                // Over a different page, onMove(from, to) runs once, the dragged index becomes to
                // and the offset restarts from zero. For example, dragging page 2 over page 3
                // calls onMove(2, 3), and later moves are measured from 3.
                if (to >= 0 && to != from) {
                    onMove(from, to)
                    draggedItem.value = to
                    dragOffset.floatValue = 0f
                    from = to
                }
            }
            // Only isDragging is cleared here. DragResetTask clears the offset and the dragged
            // index once it finds isDragging not true.
            isDragging.value = false
        }
    }
}

/** The row's items: a PageThumbnailItem per page, the dragged one raised and moved by the drag offset. */
class PageRowContent(
    val pages: List<*>,
    val draggedItem: MutableValueState<Any?>,
    val onPageClick: (Any?) -> Any?,
    val onRemovePage: (Any?) -> Any?,
    val sharedScope: SharedScope?,
    val animatedScope: AnimatedScope?,
    val keyOf: (Any?) -> Any?,
    val dragOffset: FloatBox,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(pages.size, null) { _, index, composer, _ ->
            val dragging = draggedItem.value == index
            MiscUtilsKt.PageThumbnailItem(
                pages[index as Int] as PageItem, index, dragging, if (dragging) dragOffset.floatValue else 0f, false, onPageClick,
                onRemovePage, sharedScope, animatedScope, keyOf, composer as UiComposer, 0,
            )
            kotlin.Unit
        }
        return kotlin.Unit
    }
}

/**
 * Holds every PageGrid argument so the composer can call PageGrid again with them. invoke ignores
 * its second argument.
 */
class PageGridRestart(
    val pages: List<*>,
    val onPageClick: (Any?) -> Any?,
    val onRemovePage: (Any?) -> Any?,
    val onMove: (Any?, Any?) -> Any?,
    val selectedIndex: Int?,
    val onSelectionShown: () -> Any?,
    val modifier: UiModifier,
    val draggable: Boolean,
    val removable: Boolean,
    val clickable: Boolean,
    val sharedScope: SharedScope?,
    val animatedScope: AnimatedScope?,
    val keyOf: (Any?) -> Any?,
    val scrollToken: Long,
    val scrollIndex: Int,
    val changed: Int,
    val changed1: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // changed or 1 sets the lowest bit of the first flag word before the call; changed1 is
        // passed on as it is.
        MiscUtilsKt.PageGrid(
            pages, onPageClick, onRemovePage, onMove, selectedIndex, onSelectionShown, modifier, draggable, removable, clickable,
            sharedScope, animatedScope, keyOf, scrollToken, scrollIndex, composer as UiComposer, changed or 1, changed1,
        )
        return kotlin.Unit
    }
}
