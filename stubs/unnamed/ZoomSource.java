// Stands in for CameraX's ZoomControl.ZoomImpl.
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public interface ZoomSource {
    void applyZoomRatio(CaptureOptionsBuilder builder);

    float getMaxZoomRatio();

    float getMinZoomRatio();

    void onCaptureCompleted(TotalCaptureResult result);

    void reset();
}
