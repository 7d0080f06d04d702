/*
 * Composes a single PageThumbnailItem for page index 2 and checks two things. A readable PNG shows
 * the page image, and click and remove report index 2. A missing file shows the error icon and
 * takes no click. Both tests poll the main looper because the image loads asynchronously.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageThumbnailTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Shared by the callbacks set up in show and read by the assertions; it starts empty for each
     * test.
     */
    private final List<String> calls = new ArrayList<>();

    private ViewGroup show(Uri uri) {
        // Full-image corners with no turn or preset, so only the URI differs between the tests.
        PageItem page = new PageItem(uri, MiscUtilsKt.unitSquareCorners(), 0, 0);
        UiComposer.setContent(activity, (c, changed) -> {
            MiscUtilsKt.PageThumbnailItem(page, 2, false, 0f, true, index -> calls.add("click " + index),
                    index -> calls.add("remove " + index), null, null, key -> key, (UiComposer) c, 0);
            return Unit.INSTANCE;
        });
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Polls up to 100 times, 20 ms apart (about 2 s), and returns null if no view with that
     * description appears.
     */
    private static View await(ViewGroup root, String description) throws InterruptedException {
        for (int i = 0; i < 100 && ViewReads.find(root, description) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ViewReads.find(root, description);
    }

    @Test
    public void thumbnailShowsThePageAndPassesClickAndRemove() throws Exception {
        File file = new File(activity.getCacheDir(), "page.png");
        Bitmap picture = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ViewGroup root = show(Uri.fromFile(file));
        assertNotNull(await(root, "Captured Page"));
        // The remove view is found before any click so the second click does not depend on what
        // the first one changes.
        View remove = ViewReads.find(root, "Remove page");
        ViewReads.clickable(ViewReads.find(root, "Captured Page")).performClick();
        ViewReads.clickable(remove).performClick();
        // Both callbacks get the item's index 2, not a position in a list.
        assertEquals(Arrays.asList("click 2", "remove 2"), calls);
    }

    @Test
    public void aPageThatCannotBeReadShowsTheErrorIconAndTakesNoClick() throws Exception {
        // The file is never written, so loading fails.
        ViewGroup root = show(Uri.fromFile(new File(activity.getCacheDir(), "missing.png")));
        View error = await(root, "Error loading");
        assertNotNull(error);
        ((View) error.getParent()).performClick();
        // The error state ignores clicks, so no callback is recorded.
        assertEquals(Arrays.asList(), calls);
    }
}
