package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PageWorkTest {
    static final float[] QUAD = {0.2f, 0.15f, 0.85f, 0.1f, 0.8f, 0.9f, 0.15f, 0.8f};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    private Uri picture(Bitmap bitmap, String name) throws Exception {
        return Uri.fromFile(PageImages.save(bitmap, folder.newFile(name)));
    }

    private static boolean isLight(int color) {
        return Color.red(color) > 200 && Color.green(color) > 200 && Color.blue(color) > 190;
    }

    @Test
    public void decodePageRotatesFiltersAndCropsToTheCorners() throws Exception {
        // A red mark at the top-left of the page shows where the rotation takes it.
        Bitmap page = PageImages.page(800, 400, QUAD);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(page).drawRect(180, 80, 240, 120, red);
        Uri uri = picture(page, "page.png");
        List<PointF> corners = PageImages.points(QUAD);

        Bitmap plain = CaptureViewModel.decodePage(null, context, new PageItem(uri, corners, 0, 0));
        // The cut-out is as wide as the page's longer horizontal edge (hypot(520, 40)) and as high as its
        // longer vertical one (hypot(40, 320)); the red mark stays near its top-left.
        assertEquals(521, plain.getWidth());
        assertEquals(322, plain.getHeight());
        boolean redNearTopLeft = false;
        for (int y = 0; y < plain.getHeight() / 3; y++) {
            for (int x = 0; x < plain.getWidth() / 4; x++) {
                int color = plain.getPixel(x, y);
                redNearTopLeft |= Color.red(color) > 200 && Color.green(color) < 60;
            }
        }
        assertTrue(redNearTopLeft);
        for (float[] at : new float[][]{{0.5f, 0.5f}, {0.97f, 0.05f}, {0.95f, 0.95f}, {0.05f, 0.95f}}) {
            assertTrue(isLight(plain.getPixel((int) (at[0] * plain.getWidth()), (int) (at[1] * plain.getHeight()))));
        }

        // -3 quarter turns are one turn clockwise: the mark moves to the top-right; preset 1 makes it grey.
        Bitmap turned = CaptureViewModel.decodePage(null, context, new PageItem(uri, MiscUtilsKt.unitSquareCorners(), -3, 1));
        assertEquals(400, turned.getWidth());
        assertEquals(800, turned.getHeight());
        int mark = turned.getPixel(400 - 100, 210);
        assertEquals(Color.red(mark), Color.green(mark), 2);
        assertEquals(Color.green(mark), Color.blue(mark), 2);
        assertTrue(Color.red(mark) < 120);

        // Preset 4 (high-contrast black and white) turns the page white and the background black.
        Bitmap contrast = CaptureViewModel.decodePage(null, context, new PageItem(uri, MiscUtilsKt.unitSquareCorners(), 0, 4));
        assertEquals(Color.WHITE, contrast.getPixel(400, 200));
        assertTrue(Color.red(contrast.getPixel(5, 5)) < 10);
    }

    @Test
    public void decodePageGivesNullAndALogLineForAPictureThatCannotBeRead() {
        Uri missing = Uri.fromFile(new File(folder.getRoot(), "missing.png"));
        assertNull(CaptureViewModel.decodePage(null, context, new PageItem(missing, MiscUtilsKt.unitSquareCorners(), 0, 0)));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.equals("Unable to decode captured page: " + missing);
        }
        assertTrue(logged);
    }

    @Test
    public void warpGivesNullUnlessItHasFourCorners() {
        Bitmap page = PageImages.page(300, 200, QUAD);
        assertNull(MiscUtilsKt.warpBitmapToQuad(page, PageImages.points(0f, 0f, 1f, 0f, 1f, 1f)));
        Bitmap whole = MiscUtilsKt.warpBitmapToQuad(page, MiscUtilsKt.unitSquareCorners());
        assertEquals(300, whole.getWidth());
        assertEquals(200, whole.getHeight());
        assertEquals(page.getPixel(150, 100), whole.getPixel(150, 100));
        assertEquals(PageImages.DARK, whole.getPixel(2, 2));
    }
}
