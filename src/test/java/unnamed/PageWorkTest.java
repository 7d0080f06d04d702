/*
 * Tests CaptureViewModel.decodePage and warpBitmapToQuad on synthetic pages. decodePage reads the
 * saved image, warps the chosen corners to a rectangle, applies quarter turns and a colour preset,
 * and returns null with a log line when the file cannot be read. The red mark tracks orientation
 * through the warp and the turns.
 */
package unnamed;

import static org.junit.Assert.*;
import android.content.Context;
import android.graphics.*;
import android.net.Uri;
import java.io.File;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PageWorkTest {
  /**
   * The same skewed quadrilateral that CornerDetectionTest uses, so both tests draw the same page.
   */
  static final float[] QUAD = CornerDetectionTest.SKEWED;

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private final Context context = RuntimeEnvironment.getApplication();

  private Bitmap decode(Uri uri, java.util.List<PointF> corners, int turns, int preset) {
    // The first argument is passed as null in every call here.
    return CaptureViewModel.decodePage(null, context, new PageItem(uri, corners, turns, preset));
  }

  @Test
  public void decodePage() throws Exception {
    Bitmap page = PageImages.page(800, 400, QUAD);
    Paint red = new Paint();
    red.setColor(Color.RED);
    // The red rectangle spans x 180..240 and y 80..120 of the 800 x 400 source, inside the page's
    // top-left region.
    new Canvas(page).drawRect(180, 80, 240, 120, red);
    Uri uri = Uri.fromFile(PageImages.save(page, folder.newFile("page.png")));

    // hypot(520, 40) by hypot(40, 320); the red mark stays near the top-left
    Bitmap plain = decode(uri, PageImages.points(QUAD), 0, 0);
    // sqrt(272000) ≈ 521.5 and sqrt(104000) ≈ 322.5, so the expected sizes drop the fraction
    // rather than round it.
    assertEquals(521, plain.getWidth());
    assertEquals(322, plain.getHeight());
    boolean redNearTopLeft = false;
    // Only the top third and left quarter are searched, so finding red there shows the warp kept
    // the page upright.
    for (int y = 0; y < plain.getHeight() / 3; y++) {
      for (int x = 0; x < plain.getWidth() / 4; x++) {
        int color = plain.getPixel(x, y);
        redNearTopLeft |= Color.red(color) > 200 && Color.green(color) < 60;
      }
    }
    assertTrue(redNearTopLeft);
    // Points near the other three corners must be the light page colour, which shows no dark
    // background was warped in.
    for (float[] at : new float[][]{{0.97f, 0.05f}, {0.95f, 0.95f}, {0.05f, 0.95f}}) {
      int color = plain.getPixel((int) (at[0] * plain.getWidth()), (int) (at[1] * plain.getHeight()));
      assertTrue(Color.red(color) > 200 && Color.green(color) > 200 && Color.blue(color) > 190);
    }

    // -3 quarter turns = one clockwise: the mark goes top-right and preset 1 greys it
    Bitmap turned = decode(uri, MiscUtilsKt.unitSquareCorners(), -3, 1);
    // One clockwise turn of the 800 x 400 image swaps the sides, so the width becomes 400.
    assertEquals(400, turned.getWidth());
    // Rotating clockwise maps (x, y) to (399 - y, x), so the mark centre (210, 100) moves to about
    // (299, 210).
    int mark = turned.getPixel(300, 210);
    // Preset 1 removes colour: red, green and blue agree within 2, and the former red becomes a
    // darkish grey.
    assertEquals(Color.red(mark), Color.green(mark), 2);
    assertEquals(Color.green(mark), Color.blue(mark), 2);
    assertTrue(Color.red(mark) < 120);

    Bitmap contrast = decode(uri, MiscUtilsKt.unitSquareCorners(), 0, 4);
    // Preset 4 pushes the light page to pure white and the dark background to near black.
    assertEquals(Color.WHITE, contrast.getPixel(400, 200));
    assertTrue(Color.red(contrast.getPixel(5, 5)) < 10);

    Uri missing = Uri.fromFile(new File(folder.getRoot(), "missing.png"));
    assertNull(decode(missing, MiscUtilsKt.unitSquareCorners(), 0, 0));
    // The missing file gives null and a log message that names the URI.
    assertTrue(ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals("Unable to decode captured page: " + missing)));
  }

  @Test
  public void warp() {
    Bitmap page = PageImages.page(300, 200, QUAD);
    // Three points are not a quadrilateral, so the warp returns null.
    assertNull(MiscUtilsKt.warpBitmapToQuad(page, PageImages.points(0f, 0f, 1f, 0f, 1f, 1f)));
    Bitmap whole = MiscUtilsKt.warpBitmapToQuad(page, MiscUtilsKt.unitSquareCorners());
    // Full-image corners keep the source size and pixels unchanged.
    assertEquals(300, whole.getWidth());
    assertEquals(page.getPixel(150, 100), whole.getPixel(150, 100));
    assertEquals(PageImages.DARK, whole.getPixel(2, 2));
  }
}
