package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CornerDetectionTest {
    static final float[] SKEWED = {0.2f, 0.15f, 0.85f, 0.1f, 0.8f, 0.9f, 0.15f, 0.8f};
    static final float[] UPRIGHT = {0.1f, 0.1f, 0.9f, 0.1f, 0.9f, 0.9f, 0.1f, 0.9f};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void resetCamera() {
        CameraFeed.setImageFiles(null);
    }

    @Test
    public void detectorFindsTheCornersOfALightPageInOrder() {
        CornerDetector detector = new CornerDetector();
        for (float[] corners : new float[][]{SKEWED, UPRIGHT}) {
            Bitmap picture = PageImages.page(640, 480, corners);
            CornerResult result = detector.detect(new CameraFrame(picture.copy(Bitmap.Config.ARGB_8888, false)), context);
            assertTrue(result.score > 0.9f);
            PageImages.assertCorners(corners, CornerDetector.toPointList(result.points), 0.015f);
            assertEquals(picture.getPixel(320, 240), result.bitmap.getPixel(320, 240));
        }
        // A corner given first out of order comes back in top-left, top-right, bottom-right, bottom-left order.
        CornerResult turned = detector.detect(PageImages.page(400, 400, 0.8f, 0.9f, 0.15f, 0.8f, 0.2f, 0.15f, 0.85f, 0.1f));
        PageImages.assertCorners(SKEWED, CornerDetector.toPointList(turned.points), 0.015f);
    }

    @Test
    public void detectorFindsNothingWithoutALightPage() {
        Bitmap dark = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        dark.eraseColor(PageImages.DARK);
        CornerResult result = new CornerDetector().detect(dark);
        assertNull(result.score);
        assertNull(result.points);
        assertNotNull(result.bitmap);
    }

    @Test
    public void analyzerSmoothsCountsStableFramesAndPostsProgress() throws Exception {
        File upright = PageImages.save(PageImages.page(320, 240, UPRIGHT), folder.newFile("upright.png"));
        File skewed = PageImages.save(PageImages.page(320, 240, SKEWED), folder.newFile("skewed.png"));
        List<Float> progress = new ArrayList<>();
        List<List> corners = new ArrayList<>();
        DocumentCornerAnalyzer analyzer = new DocumentCornerAnalyzer(new CornerDetector(), context, new IntHolder(),
                new ValueHolder(), new ValueHolder(), new ValueHolder(), new IntHolder(),
                (p, frame) -> {
                    assertNotNull(frame);
                    progress.add(p);
                },
                (points, score) -> corners.add(points));

        // The camera sees the upright page for 16 frames, then the skewed one.
        CameraFeed.setImageFiles(Arrays.asList(upright));
        for (int i = 0; i < 16; i++) {
            analyzer.analyze(CameraFeed.nextFrame());
        }
        CameraFeed.setImageFiles(Arrays.asList(skewed));
        analyzer.analyze(CameraFeed.nextFrame());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(17, progress.size());
        assertEquals(0f, progress.get(0), 0f);
        assertEquals(1 / 15f, progress.get(1), 1e-6f);
        assertEquals(14 / 15f, progress.get(14), 1e-6f);
        assertEquals(1f, progress.get(15), 0f);
        assertEquals(0f, progress.get(16), 0f);
        PageImages.assertCorners(UPRIGHT, corners.get(15), 0.015f);
        // The new page's corners are blended 45% into the previous ones.
        float[] blended = new float[8];
        for (int i = 0; i < 8; i++) {
            blended[i] = UPRIGHT[i] * 0.55f + SKEWED[i] * 0.45f;
        }
        PageImages.assertCorners(blended, corners.get(16), 0.015f);
    }

    @Test
    public void analyzerKeepsTheLastCornersForFiveMissedFramesAndSkipsAFailedFrame() throws Exception {
        File page = PageImages.save(PageImages.page(320, 240, SKEWED), folder.newFile("page.png"));
        Bitmap blank = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        blank.eraseColor(PageImages.DARK);
        File empty = PageImages.save(blank, folder.newFile("empty.png"));
        List<List> corners = new ArrayList<>();
        DocumentCornerAnalyzer analyzer = new DocumentCornerAnalyzer(new CornerDetector(), context, new IntHolder(),
                new ValueHolder(), new ValueHolder(), new ValueHolder(), new IntHolder(),
                (p, frame) -> { }, (points, score) -> corners.add(points));
        CameraFeed.setImageFiles(Arrays.asList(page, empty, empty, empty, empty, empty, empty));
        CameraFeed.analyzeAll(analyzer);
        // A frame that was already closed cannot be read: it is logged and nothing is posted.
        CameraFrame closed = CameraFeed.nextFrame();
        closed.close();
        analyzer.analyze(closed);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(7, corners.size());
        for (int i = 0; i < 6; i++) {
            PageImages.assertCorners(SKEWED, corners.get(i), 0.015f);
        }
        assertNull(corners.get(6));
    }
}
