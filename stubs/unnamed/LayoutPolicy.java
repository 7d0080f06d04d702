// Stands in for Compose UI's MeasurePolicy of rows, columns and boxes: how a PolicyLayout places its children.
package unnamed;

import java.util.Objects;

public final class LayoutPolicy {
    public static final int ROW = 0;
    public static final int COLUMN = 1;
    public static final int BOX = 2;

    public final int kind;
    /** Space between children in dp. */
    public final float spacing;
    /** android.view.Gravity of the children on the cross axis (rows, columns) or both axes (boxes). */
    public final int gravity;

    public LayoutPolicy(int kind, float spacing, int gravity) {
        this.kind = kind;
        this.spacing = spacing;
        this.gravity = gravity;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LayoutPolicy && ((LayoutPolicy) other).kind == kind
                && ((LayoutPolicy) other).spacing == spacing && ((LayoutPolicy) other).gravity == gravity;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, spacing, gravity);
    }
}
