/*
 * StateSetter and PageCallback write into MutableValueState holders that the page cell shares with
 * its screen. The setter stores whatever value it is given. The callback restores its saved items
 * as the page list, clears the selection, then runs reset and returns reset's result.
 * PageGridFactory.create draws one cell by passing the page, its index and two wrapped callbacks
 * to PageThumbnailItem.
 */
package unnamed

// The pieces of ContentLambda, a page cell of the page grid: the page source, the pass-through key provider, the state setter, the cell's callback and the cell.

/** The pages the grid shows; the cell reads their count. */
interface PageHolder {
    val pageCount: Int
}

/** Handed on to the cell untouched. */
interface KeyProvider

/** Sets state's value to its argument (kind 3, the only kind the files make). */
class StateSetter(val state: MutableValueState<Any?>, val kind: Int) : ListenerMarker {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return kotlin.Unit
    }
}

/** The cell's callback (kind 0): puts items back as the page list, clears the selected page and calls reset. */
class PageCallback(
    val reset: () -> Any?,
    val selected: MutableValueState<Any?>,
    val items: List<*>,
    val holder: PageHolder,
    val pageList: MutableValueState<Any?>,
    val kind: Int,
) : () -> Any? {
    /**
     * The page list is replaced and the selection cleared before reset runs, so reset already sees
     * the restored list and no selected page.
     */
    override fun invoke(): Any? {
        pageList.value = items
        selected.value = null
        return reset()
    }
}

object PageGridFactory {
    /** One cell: the page's thumbnail, marked when it is the selected page; its click calls pageAction, its remove button sets the pages without it. */
    @JvmStatic
    fun create(
        index: Int, pageCount: Int, item: PageItem, selected: PageItem?, pages: List<*>, scroll: Int, grid: Int, pagerState: PageController,
        keyProvider: KeyProvider, onKeyEvent: ListenerMarker, pagesUpdater: ListenerMarker, pageAction: () -> Any?, modifier: UiModifier?,
        composer: UiComposer, changed: Int,
    ) {
        // isSelected uses PageItem's data-class equality, so a different object with the same uri,
        // corners, rotation and preset still counts as selected. A null selection never matches.
        // The remove lambda filters out the given index: pages [a, b, c] with index 1 give
        // pagesUpdater [a, c]. An index outside the list removes nothing, and the updater receives
        // an equal list.
        MiscUtilsKt.PageThumbnailItem(
            item, index, false, 0f, item == selected, { pageAction() }, { pagesUpdater(pages.filterIndexed { i, _ -> i != it }) },
            null, null, { it }, composer, 0,
        )
    }
}
