/*
 * An immutable holder that CornerDetector.detect fills from findPage's quadrilateral. In its
 * results, bitmap is always the caller's full-size frame and never the scaled working copy.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/**
 * One frame's detection: score and points are both null when no page was found; points are the
 * four corners as x, y pairs normalised to 0..1. bitmap is the frame that was searched.
 */
public final class CornerResult {
    public final Float score;
    public final List<Float> points;
    public final Bitmap bitmap;

    public CornerResult(Float score, List<Float> points, Bitmap bitmap) {
        this.score = score;
        this.points = points;
        this.bitmap = bitmap;
    }
}
