// Stands in for Compose foundation's PagerState as MiscUtilsKt and PageLoadLambda use it: the current page, the page size with spacing, the offset fraction, the page count, the pending scroll and snapping to a page.
package unnamed;

public class PageController {
    public int currentPage;
    public int pageSizeWithSpacing;
    public float offsetFraction;
    public int pageCount;
    public final PendingScroll pendingScroll = new PendingScroll();

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSizeWithSpacing() {
        return pageSizeWithSpacing;
    }

    public float getCurrentPageOffsetFraction() {
        return offsetFraction;
    }

    /** The page kept within 0 until pageCount. */
    public int positionOf(int page) {
        return Math.max(0, Math.min(page, pageCount - 1));
    }

    /** Snaps to page at offsetFraction; forceRemeasure has no layout to remeasure here. */
    public void scrollTo(float offsetFraction, int page, boolean forceRemeasure) {
        this.currentPage = page;
        this.offsetFraction = offsetFraction;
    }
}
