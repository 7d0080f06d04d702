// Stand-in for the camera device the host lacks: the id and characteristics of its one back camera, for the host's camera manager to report.
package unnamed;

import android.hardware.camera2.CameraMetadata;
import android.util.Range;

public final class HostCamera {
    public static final String ID = "0";
    public static final int LENS_FACING = CameraMetadata.LENS_FACING_BACK;
    public static final Range<Float> ZOOM_RATIO_RANGE = new Range<>(1.0f, 4.0f);

    private HostCamera() {
    }
}
