/*
 * Exercises two groups of small classes under Robolectric. One group is the shape appearance
 * defaults and their hand-over to a builder, plus SpanLayoutParams built from margin params. The
 * other is ZoomRatioRange, which reads a zoom range from camera characteristics or from a
 * CameraProperties. The camera test registers HostCamera's characteristics with the shadowed
 * CameraManager under HostCamera.ID before reading them back. It also checks DeviceQuirks' model
 * list, which is expected to match case-sensitively.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.util.Range;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class ShapeAndCameraPiecesTest {
  @Test
  public void shapesAndSpans() {
    ShapeAppearanceHolder shape = new ShapeAppearanceHolder();
    assertTrue(shape.bottomLeftCorner instanceof DefaultCornerTreatment);
    // Each corner gets its own treatment object; one instance is not shared between corners.
    assertFalse(shape.topLeftCorner == shape.topRightCorner);
    assertEquals(0f, ((AbsoluteCornerSize) shape.bottomLeftCornerSize).size, 0f);
    ShapeAppearanceBuilder builder = shape.toBuilder();
    // toBuilder passes the holder's own objects, not copies, which is why assertSame holds.
    assertSame(shape.topLeftCorner, builder.topLeftCorner);
    assertSame(shape.bottomRightCornerSize, builder.bottomRightCornerSize);
    // The int constructor leaves the corner sizes null, unlike the no-argument one.
    assertNull(new ShapeAppearanceHolder(1).topLeftCornerSize);
    ViewGroup.MarginLayoutParams source = new ViewGroup.MarginLayoutParams(30, 40);
    source.leftMargin = 5;
    SpanLayoutParams params = new SpanLayoutParams(source);
    assertEquals(30, params.width);
    assertFalse(params.fullSpan);
  }

  @Test
  public void zoomRatioAndQuirks() throws Exception {
    CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
    CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(camera).set(CameraCharacteristics.LENS_FACING, HostCamera.LENS_FACING);
    shadowOf(camera).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, HostCamera.ZOOM_RATIO_RANGE);
    shadowOf(manager).addCamera(HostCamera.ID, camera);
    ZoomRatioRange zoom = new ZoomRatioRange(new CharacteristicsHolder(manager.getCameraCharacteristics(HostCamera.ID)));
    assertEquals(1f, zoom.getMinZoomRatio(), 0f);
    assertEquals(4f, zoom.getMaxZoomRatio(), 0f);
    CaptureOptionsBuilder options = new CaptureOptionsBuilder();
    // Applying the range writes the ratio 1 into the options, which equals the range's minimum.
    zoom.applyZoomRatio(options);
    assertEquals(1f, options.getOption(CaptureRequest.CONTROL_ZOOM_RATIO), 0f);

    assertEquals(8f, new ZoomRatioRange(new CameraProperties(new CameraRange(new Range<>(1f, 8f)))).getMaxZoomRatio(), 0f);
    // A CameraProperties without a range leaves ZoomRatioRange.range null instead of failing.
    assertNull(new ZoomRatioRange(new CameraProperties()).range);
    assertTrue(DeviceQuirks.quirkModels.contains("SM-A520W"));
    assertTrue(DeviceQuirks.quirkModels.contains("MOTOG3"));
    assertFalse(DeviceQuirks.quirkModels.contains("motog3"));
  }
}
