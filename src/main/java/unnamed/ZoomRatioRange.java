/*
 * Zoom source backed by a camera zoom-ratio range. The range comes either from a CameraRange value
 * or directly from the CONTROL_ZOOM_RATIO_RANGE characteristic. The minimum and maximum are the
 * range's lower and upper bounds, while applying options always sets the zoom ratio to 1.0.
 * Capture-completed and reset do nothing.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Range;

public final class ZoomRatioRange implements ZoomSource {
    public final Range range;

    public ZoomRatioRange(CameraProperties characteristics) {
        Object value = characteristics.obtainValue(CameraRange.class);
        // Without a CameraRange value the range stays null, and the min and max getters then throw
        // NullPointerException.
        if (value == null) {
            this.range = null;
            return;
        }
        CameraRange cameraRange = (CameraRange) value;
        this.range = cameraRange.zoomRange;
    }

    @Override // unnamed.ZoomSource
    public void applyZoomRatio(CaptureOptionsBuilder requestBuilder) {
        requestBuilder.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, Float.valueOf(1.0f));
    }

    @Override // unnamed.ZoomSource
    public float getMaxZoomRatio() {
        // The range holds Float bounds, so a range of 0.6 to 10.0 gives 10.0 here and 0.6 from
        // getMinZoomRatio.
        return ((Float) this.range.getUpper()).floatValue();
    }

    @Override // unnamed.ZoomSource
    public float getMinZoomRatio() {
        return ((Float) this.range.getLower()).floatValue();
    }

    @Override // unnamed.ZoomSource
    public void onCaptureCompleted(TotalCaptureResult totalCaptureResult) {
    }

    @Override // unnamed.ZoomSource
    public void reset() {
    }

    public ZoomRatioRange(CharacteristicsHolder characteristicsHolder) {
        this.range = (Range) characteristicsHolder.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
    }
}
