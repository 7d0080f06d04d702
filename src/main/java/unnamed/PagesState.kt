/*
 * The fields start as an empty list, true and -1, so a screen shows loading and no page until they
 * are filled.
 */
package unnamed

/** A screen's pages as ExportAndPickTask kind 6 fills them: the list, the page shown (-1 with none) and whether they still load. */
class PagesState {
    @JvmField val pages = MutableValueState<Any?>(emptyList<Any>())
    @JvmField val loading = MutableValueState<Any?>(true)
    var currentIndex = -1
}
