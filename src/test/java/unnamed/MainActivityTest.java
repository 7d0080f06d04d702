/*
 * Drives the whole app through StartApp steps: scanning two camera pages into a saved document,
 * editing a page, opening the about screen, and reordering imported pages by dragging.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.armanmaurya.archiv.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Activity app = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Steps are separated by semicolons, and the app settles after each one before the screen text
     * is read.
     */
    private String after(String steps) throws Exception {
        for (String step : steps.split(";")) {
            StartApp.act(app, step);
            StartApp.settle();
        }
        return StartApp.screen(app);
    }

    private static int count(String screen, String text) {
        // split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
        // the number of matches. The text is a regex, so the dot in ".pdf" matches any character.
        return screen.split(text, -1).length - 1;
    }

    @Test
    public void scansTwoPagesIntoOneNewDocumentAndOpensTheEditorAndAbout() throws Exception {
        assertEquals(0, count(after("wait=100"), ".pdf"));
        String scanned = after("tap=Scan;permission=grant;camera=src/test/resources/page1.png;"
                + "tap=Capture;camera=src/test/resources/page2.png;tap=Capture");
        System.clearProperty(CameraFeed.PROPERTY);
        assertEquals(2, count(scanned, "\"Remove page\""));
        assertTrue(after("tap=Captured Page;tap=Rotate").contains("\"1 / 2\""));
        // Saving adds exactly one entry whose name starts with Scan_.
        assertEquals(1, count(after("back;tap=Save;wait=3000"), "\"Scan_"));
        assertTrue(after("tap=About").contains("View contributors"));
    }

    @Test
    public void aPageDraggedAcrossTwoNeighboursInOneGestureLandsBehindBoth() throws Exception {
        // Pages 1 to 3 are page2, page1 and page1, and page 1 is dragged onto page 3's place in
        // one gesture.
        after("tap=Scan;permission=deny;tap=Import images;pick=src/test/resources/page2.png,src/test/resources/page1.png,"
                + "src/test/resources/page1.png;drag=Captured Page#1>Captured Page#3");
        PageItem last = (PageItem) ((MainActivity) app).screens.getCapture().getPages().get(2);
        // The dragged page2 copy ends at index 2, behind both of its former neighbours.
        assertTrue(last.uri.getPath().endsWith("page2.png.jpg"));
    }
}
