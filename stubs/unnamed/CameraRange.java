// Stands in for CameraX's zoom-ratio range metadata.
package unnamed;

import android.util.Range;

public class CameraRange {
    public final Range<Float> zoomRange;

    public CameraRange(Range<Float> zoomRange) {
        this.zoomRange = zoomRange;
    }
}
