// Stands in for Compose foundation's lazy-list beyond-bounds modifier node: whether items lie beyond an interval.
package unnamed;

public final class BeyondBoundsOwner {
    /** Direction of a search towards the items before the interval; any other goes towards the items after it. */
    public static final int BEFORE = 1;
    public final int itemCount;

    public BeyondBoundsOwner(int itemCount) {
        this.itemCount = itemCount;
    }

    public boolean hasMoreContent(Interval interval, int direction) {
        return direction == BEFORE ? interval.start > 0 : interval.end < itemCount - 1;
    }
}
