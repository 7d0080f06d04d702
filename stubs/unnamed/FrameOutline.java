// Stands in for Compose UI's Outline: a shape's bounds and corner radius in px.
package unnamed;

import android.graphics.RectF;

public final class FrameOutline {
    public final RectF bounds;
    public final float cornerRadius;

    public FrameOutline(RectF bounds, float cornerRadius) {
        this.bounds = bounds;
        this.cornerRadius = cornerRadius;
    }
}
