// Stands in for Compose UI's LayoutCoordinates (NodeCoordinator): a layout node's bounds, its parent's coordinates, and bounds of one within another.
package unnamed;

public final class LayoutCoordinates {
    public final LayoutNode layoutNode;
    public final LayoutCoordinates parent;
    /** Bounds in root coordinates. */
    public final Rect bounds;

    public LayoutCoordinates(LayoutNode layoutNode, LayoutCoordinates parent, float left, float top, float right, float bottom) {
        this.layoutNode = layoutNode;
        this.parent = parent;
        this.bounds = new Rect(left, top, right, bottom);
    }

    /** The bounds of other relative to these coordinates; nothing clips here. */
    public Rect localBoundingBoxOf(LayoutCoordinates other, boolean clipBounds) {
        return new Rect(other.bounds.left - bounds.left, other.bounds.top - bounds.top,
                other.bounds.right - bounds.left, other.bounds.bottom - bounds.top);
    }
}
