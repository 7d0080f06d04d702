/*
 * Checks that the corner detector finds the four corners of a synthetic page and that the analyzer
 * smooths corners across frames and posts progress. Detector cases call detect directly on bitmaps
 * from PageImages. Analyzer cases feed frames from the static CameraFeed file list. The analyzer's
 * two callbacks append into plain lists, and the main looper is idled first so that any posted
 * callbacks have run before the lists are checked. CameraFeed is reset after each test because its
 * file list is shared static state.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import java.io.File;
import java.util.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CornerDetectionTest {
  /**
   * Both arrays are eight corner values that the same index-wise blend and corner assertions
   * compare directly; SKEWED is a tilted page and UPRIGHT an axis-aligned one.
   */
  static final float[] SKEWED = {0.2f, 0.15f, 0.85f, 0.1f, 0.8f, 0.9f, 0.15f, 0.8f};
  static final float[] UPRIGHT = {0.1f, 0.1f, 0.9f, 0.1f, 0.9f, 0.9f, 0.1f, 0.9f};

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void resetCamera() {
    // Clears the shared frame list so a later test never reads files from this test's temporary
    // folder, which has been deleted by then.
    CameraFeed.setImageFiles(null);
  }

  /**
   * A uniform dark frame with no page in it, used wherever detection must find nothing.
   */
  private static Bitmap dark() {
    Bitmap dark = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
    dark.eraseColor(PageImages.DARK);
    return dark;
  }

  private File file(Bitmap bitmap, String name) throws Exception {
    return PageImages.save(bitmap, folder.newFile(name));
  }

  /**
   * Every analyzer gets fresh IntRef and ValueHolder state, so no smoothing or progress carries
   * over between tests; the progress callback records -1 when it gets no frame, and corner lists
   * are stored as given, nulls included.
   */
  private DocumentCornerAnalyzer analyzer(List<Float> progress, List<List> corners) {
    return new DocumentCornerAnalyzer(new CornerDetector(), context, new kotlin.jvm.internal.Ref.IntRef(), new ValueHolder(), new ValueHolder(),
        new ValueHolder(), new kotlin.jvm.internal.Ref.IntRef(), (p, frame) -> progress.add(frame == null ? -1 : p), (points, score) -> corners.add(points));
  }

  @Test
  public void detectorFindsCorners() {
    CornerDetector detector = new CornerDetector();
    for (float[] corners : new float[][]{SKEWED, UPRIGHT}) {
      Bitmap picture = PageImages.page(640, 480, corners);
      CornerResult result = detector.detect(new CameraFrame(picture.copy(Bitmap.Config.ARGB_8888, false)), context);
      // A clean synthetic page must score above 0.9, and each corner must land within 0.015 of the
      // value used to draw it.
      assertTrue(result.score > 0.9f);
      PageImages.assertCorners(corners, CornerDetector.toPointList(result.points), 0.015f);
      // The result's bitmap must match the input at the image centre, so detection hands back the
      // frame image without altering it there.
      assertEquals(picture.getPixel(320, 240), result.bitmap.getPixel(320, 240));
    }
    // The corners are given starting from the third pair of SKEWED, yet the result still matches
    // SKEWED, so the detector reorders points into a fixed order whatever order the page was drawn
    // in.
    CornerResult turned = detector.detect(PageImages.page(400, 400, 0.8f, 0.9f, 0.15f, 0.8f, 0.2f, 0.15f, 0.85f, 0.1f));
    PageImages.assertCorners(SKEWED, CornerDetector.toPointList(turned.points), 0.015f);
    // With no page, both score and points are null rather than a low score.
    CornerResult none = detector.detect(dark());
    assertNull(none.score);
    assertNull(none.points);
  }

  @Test
  public void analyzerSmoothsAndPostsProgress() throws Exception {
    File upright = file(PageImages.page(320, 240, UPRIGHT), "upright.png");
    List<Float> progress = new ArrayList<>();
    List<List> corners = new ArrayList<>();
    DocumentCornerAnalyzer analyzer = analyzer(progress, corners);
    CameraFeed.setImageFiles(List.of(upright));
    // Sixteen frames of the same upright page are fed in to fill the progress count.
    for (int i = 0; i < 16; i++) {
      analyzer.analyze(CameraFeed.nextFrame());
    }
    CameraFeed.setImageFiles(List.of(file(PageImages.page(320, 240, SKEWED), "skewed.png")));
    analyzer.analyze(CameraFeed.nextFrame());
    // Runs the callbacks posted to the main thread so the lists are complete before the checks.
    shadowOf(Looper.getMainLooper()).idle();
    // One progress value per frame: it starts at 0, rises by 1/15 per frame, reaches 1 on the
    // sixteenth frame, and drops back to 0 when the page moves.
    assertEquals(17, progress.size());
    assertEquals(0f, progress.get(0), 0f);
    assertEquals(1 / 15f, progress.get(1), 1e-6f);
    assertEquals(1f, progress.get(15), 0f);
    assertEquals(0f, progress.get(16), 0f);
    PageImages.assertCorners(UPRIGHT, corners.get(15), 0.015f);
    // The moved page is blended 55 percent old and 45 percent new; for the first value that is 0.1
    // × 0.55 + 0.2 × 0.45 = 0.145.
    float[] blended = new float[8];
    for (int i = 0; i < 8; i++) {
      blended[i] = UPRIGHT[i] * 0.55f + SKEWED[i] * 0.45f;
    }
    PageImages.assertCorners(blended, corners.get(16), 0.015f);
  }

  @Test
  public void analyzerBridgesMissedFrames() throws Exception {
    File page = file(PageImages.page(320, 240, SKEWED), "page.png");
    File empty = file(dark(), "empty.png");
    List<List> corners = new ArrayList<>();
    DocumentCornerAnalyzer analyzer = analyzer(new ArrayList<>(), corners);
    // One frame with a page is followed by six frames without one.
    CameraFeed.setImageFiles(List.of(page, empty, empty, empty, empty, empty, empty));
    CameraFeed.analyzeAll(analyzer);
    shadowOf(Looper.getMainLooper()).idle();
    // The last corners found are posted again for the first five missed frames; the sixth miss in
    // a row posts null.
    assertEquals(7, corners.size());
    for (int i = 0; i < 6; i++) {
      PageImages.assertCorners(SKEWED, corners.get(i), 0.015f);
    }
    assertNull(corners.get(6));
  }
}
