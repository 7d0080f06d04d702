/*
 * Pairs a detected quadrilateral with its bounding rectangle as an immutable value.
 */
package unnamed;

import android.graphics.Rect;

public final class DetectedFrame {
    public final QuadShape quad;
    public final Rect bounds;

    public DetectedFrame(QuadShape quad, Rect bounds) {
        this.quad = quad;
        this.bounds = bounds;
    }
}
