// Stands in for Compose foundation's PagerState as MiscUtilsKt reads it: the current page, the page size with spacing, and the offset fraction.
package unnamed;

public class PageController {
    public int currentPage;
    public int pageSizeWithSpacing;
    public float offsetFraction;

    public int fullUnits() {
        return currentPage;
    }

    public int unitBytes() {
        return pageSizeWithSpacing;
    }

    public float partialUnits() {
        return offsetFraction;
    }
}
