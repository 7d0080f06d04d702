// Stand-in for the camera device the host lacks: one back camera's id and characteristics for the host's camera manager.
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.util.Range;

public final class HostCamera {
    public static final String ID = "0";

    private HostCamera() {
    }

    public static CameraCharacteristics characteristics() {
        CameraMetadataNative metadata = new CameraMetadataNative();
        metadata.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        metadata.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1.0f, 4.0f));
        return new CameraCharacteristics(metadata);
    }
}
