/*
 * Tests CachedBitmapTransformLambda, which resizes a source bitmap to fit 200 x 150, caches the
 * resized copy under "200-150" and cuts the page out with the given corners. Output goes to a
 * MutableValueState wrapping a BitmapWrapper. Preload-only runs reuse the cache; a missing source
 * or fewer than four corners change the result as the tests show.
 */
package unnamed;

import static org.junit.Assert.*;
import android.graphics.*;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewTransformTest {
  static final float[] QUAD = CornerDetectionTest.SKEWED;
  /**
   * Runs the lambda to completion and unwraps the output state's bitmap, giving null when nothing
   * was produced.
   */
  private static Bitmap preview(Map<String, Bitmap> cache, boolean preloadOnly, Bitmap source, List<?> corners) throws Exception {
    MutableValueState<Object> output = new MutableValueState<>(null);
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CachedBitmapTransformLambda(200, 150, cache, true, preloadOnly,
        new MutableValueState<>(source), output, (List<Object>) corners, null));
    return output.getValue() == null ? null : ((BitmapWrapper) output.getValue()).bitmap;
  }

  @Test
  public void previewIsResizedAndCut() throws Exception {
    Map<String, Bitmap> cache = new HashMap<>();
    Bitmap page = preview(cache, false, PageImages.page(800, 600, QUAD), PageImages.points(QUAD));
    Bitmap resized = cache.get("200-150");
    // The 800 x 600 source scales to 200 x 150, and the resized height is 150.
    assertEquals(150, resized.getHeight());
    // The warped page is narrower than the resized image, so the cut took place.
    assertTrue(page.getWidth() < 200);
    for (int[] at : new int[][]{{2, 2}, {page.getWidth() - 3, 2}, {page.getWidth() / 2, page.getHeight() / 2}}) {
      // Blue above 190 matches the light page colour, so both top corners and the centre hold page
      // pixels, not the dark background.
      assertTrue(Color.blue(page.getPixel(at[0], at[1])) > 190);
    }
    // The second run finds "200-150" in the cache and gives back the same resized bitmap object.
    assertSame(resized, preview(cache, true, PageImages.page(800, 600, QUAD), PageImages.points(QUAD)));
  }

  @Test
  public void previewWithoutFourCornersOrSource() throws Exception {
    Map<String, Bitmap> cache = new HashMap<>();
    // Two points are not four corners, so the output is the cached resized bitmap itself, with no
    // cut.
    Bitmap page = preview(cache, false, PageImages.page(400, 300, QUAD), PageImages.points(0f, 0f, 1f, 1f));
    assertSame(cache.get("200-150"), page);
    // Without a source bitmap there is nothing to resize, so the output stays null.
    assertNull(preview(new HashMap<>(), false, null, PageImages.points(QUAD)));
    // ExportAndPickTask with only two corner values and a null source gives null.
    assertNull(new ExportAndPickTask(page, PageImages.points(0f, 0f), null, 5).invoke(null, null));
  }
}
