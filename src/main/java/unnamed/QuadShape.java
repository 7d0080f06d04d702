/*
 * The list reference is stored as given, so later changes to that list show through corners.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

/** A detected quadrilateral: its four corners, ordered as orderCornersClockwise orders them. */
public final class QuadShape {
    public final List<PointF> corners;

    public QuadShape(List<PointF> corners) {
        this.corners = corners;
    }
}
