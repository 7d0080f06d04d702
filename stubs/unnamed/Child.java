// Stands in for Compose UI's Placeable: a measured child's size and the place its parent put it.
package unnamed;

public class Child {
    public final int width;
    public final int height;
    /** The size on a column's cross axis (its width). */
    public final int measuredSize;
    public int x;
    public int y;
    private final Object parentData;

    public Child(int width, int height) {
        this(width, height, null);
    }

    public Child(int width, int height, Object parentData) {
        this.width = width;
        this.height = height;
        this.measuredSize = width;
        this.parentData = parentData;
    }

    /** The data a parent layout reads (a row or column child's ChildLayoutData), or null. */
    public Object getParentData() {
        return parentData;
    }

    /** Placeable.place(x, y) relative to the parent. */
    public void placeAt(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
