/*
 * Drives the composed PageGrid in a Robolectric activity and checks that taps and a long-press
 * drag reach the click, remove and move callbacks with the right page indexes. All three pages
 * share one saved PNG, and the test waits on the main looper until the images load before touching
 * them. The grid only reports actions; the page list itself is never changed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageGridTest {
    @Test
    public void pagesShownClickRemoveMovePassedOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = PageImages.save(Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888), new File(activity.getCacheDir(), "p.png"));
        // Three equal PageItems with full-image corners and no turn or preset.
        List<Object> pages = Collections.nCopies(3, new PageItem(Uri.fromFile(file), MiscUtilsKt.unitSquareCorners(), 0, 0));
        List<String> calls = new ArrayList<>();
        UiComposer.setContent(activity, (c, changed) -> {
            // Each callback appends a string to calls, so the final list shows which callbacks
            // fired and in what order.
            MiscUtilsKt.PageGrid(pages, i -> calls.add("click " + i), i -> calls.add("remove " + i), (from, to) -> calls.add(from + ">" + to),
                    null, () -> null, Modifiers.Default, true, true, true, null, null, key -> key, 0L, -1, (UiComposer) c, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
        // The first HorizontalScrollView is the scrolling row, and its first child holds one view
        // per page in order.
        HorizontalScrollView row = ViewReads.first(activity.findViewById(android.R.id.content), HorizontalScrollView.class);
        ViewGroup items = (ViewGroup) row.getChildAt(0);
        // Polls up to 250 times, 20 ms apart (about 5 s), until the last page's image view with
        // the "Captured Page" description exists, because images load off the main thread.
        for (int i = 0; i < 250 && ViewReads.find(items.getChildAt(2), "Captured Page") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ViewReads.clickable(ViewReads.find(items.getChildAt(1), "Captured Page")).performClick();
        ViewReads.clickable(ViewReads.find(items.getChildAt(2), "Remove page")).performClick();
        // Page 0 held past the long-press timeout, moved over page 1.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN lands on page 0, and MOVE and UP land on page 1, so page 0 is dragged onto page
            // 1.
            View item = items.getChildAt(action == MotionEvent.ACTION_DOWN ? 0 : 1);
            // The x value adds the container's and the item's left offsets to reach row
            // coordinates, plus 5 pixels so the touch lands inside the item.
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, items.getLeft() + item.getLeft() + 5, 1, 0));
            // Idling past the long-press timeout after each event turns the press into a drag
            // before the next event arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 50));
        }
        // The grid does not remove or reorder its own children; it only calls back.
        assertEquals(3, items.getChildCount());
        assertEquals(List.of("click 1", "remove 2", "0>1"), calls);
    }
}
