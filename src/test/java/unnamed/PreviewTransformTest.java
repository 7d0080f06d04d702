package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.ImportImagesTest.QUAD;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewTransformTest {
    private static Bitmap preview(Map<String, Bitmap> cache, boolean preloadOnly, Bitmap source, List<?> corners) throws Exception {
        MutableValueState<Object> output = new MutableValueState<>(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CachedBitmapTransformLambda(200, 150, cache, true, preloadOnly,
                new MutableValueState<>(source), output, (List<Object>) corners, null));
        return output.getValue() == null ? null : ((BitmapWrapper) output.getValue()).bitmap;
    }

    @Test
    public void previewIsResizedOnceAndCutToThePageOffTheMainThread() throws Exception {
        Map<String, Bitmap> cache = new HashMap<>();
        Bitmap page = preview(cache, false, PageImages.page(800, 600, QUAD), PageImages.points(QUAD));
        Bitmap resized = cache.get("200-150");
        assertEquals(200, resized.getWidth());
        assertEquals(150, resized.getHeight());
        // The cut-out holds the page alone: light from edge to edge.
        assertTrue(page.getWidth() < 200);
        for (int[] at : new int[][]{{2, 2}, {page.getWidth() - 3, 2}, {page.getWidth() / 2, page.getHeight() / 2}}) {
            assertTrue(Color.blue(page.getPixel(at[0], at[1])) > 190);
        }
        // Preloading publishes the cached resize as it is.
        assertSame(resized, preview(cache, true, PageImages.page(800, 600, QUAD), PageImages.points(QUAD)));
    }

    @Test
    public void previewFallsBackToTheResizeWithoutFourCornersAndSkipsAMissingSource() throws Exception {
        Map<String, Bitmap> cache = new HashMap<>();
        Bitmap page = preview(cache, false, PageImages.page(400, 300, QUAD), PageImages.points(0f, 0f, 1f, 1f));
        assertSame(cache.get("200-150"), page);
        assertNull(preview(new HashMap<>(), false, null, PageImages.points(QUAD)));
        // Kind 5 alone: no warp for a list that is not four corners.
        assertNull(new ExportAndPickTask(page, PageImages.points(0f, 0f), null, 5).invoke(null, null));
    }
}
