/*
 * Renders the document card and thumbnail composables into a Robolectric activity and inspects the
 * resulting views. ViewReads flattens visible text and icon descriptions into a list and finds
 * views by text. Every click callback is recorded by name in calls, so one list shows both order
 * and which actions fired. The menu and the thumbnail both need the main looper idled before their
 * results appear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentCardTest {
    /**
     * A fully set-up activity, so its content view can host the composed UI.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /**
     * Returns a callback that records its name each time it is invoked.
     */
    private kotlin.jvm.functions.Function0<Unit> call(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void cardShowsNameSizeAndChipsAndPassesClicksAndMenuActions() {
        // The size is 1536 bytes, shown as 1536 / 1024 = 1.5 KB, and the item has five tags, with
        // "b" passed as the selected tag.
        DocumentItem item = new DocumentItem("1", "Report", "/d/report.pdf", 1536L, Arrays.asList("a", "b", "c", "d", "e"));
        UiComposer.setContent(activity, (c, changed) -> {
            UiHelpers.DocumentCard(item, false, false, call("long"), call("click"), call("open"), call("share"), call("rename"),
                    call("delete"), call("details"), tag -> calls.add("tag " + tag), Arrays.asList("b"), Modifiers.Default,
                    (UiComposer) c, 0);
            return Unit.INSTANCE;
        });
        ViewGroup root = activity.findViewById(android.R.id.content);
        List<String> shown = new ArrayList<>();
        ViewReads.read(root, shown);
        // Only the first three tags get chips; the other two are summed up as "+2".
        assertEquals(Arrays.asList("PDF", "Report", "1.5 KB", "a", "b", "c", "+2", "icon:More actions"), shown);
        View card = ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        card.performClick();
        card.performLongClick();
        // A tag chip reports its tag, while the "+2" chip records nothing.
        ViewReads.clickable(ViewReads.find(root, "a")).performClick();
        ViewReads.clickable(ViewReads.find(root, "+2")).performClick();
        assertEquals(Arrays.asList("click", "long", "tag a"), calls);

        ViewReads.clickable(ViewReads.find(root, "More actions")).performClick();
        // The menu dialog opens through the main looper, so it is idled before the dialog is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogHost menu = ViewReads.first(root, DialogHost.class);
        assertTrue(menu.dialog.isShowing());
        List<String> items = new ArrayList<>();
        ViewReads.read(menu.content, items);
        // Only Open, Share and Delete appear in the menu, even though rename and details callbacks
        // were passed in.
        assertEquals(Arrays.asList("Open", "Share", "Delete"), items);
        ViewReads.clickable(ViewReads.find(menu.content, "Share")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking an item closes the dialog as well as calling the action.
        assertFalse(menu.dialog.isShowing());
        ViewReads.clickable(ViewReads.find(root, "More actions")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewReads.clickable(ViewReads.find(menu.content, "Delete")).performClick();
        ViewReads.clickable(ViewReads.find(root, "More actions")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewReads.clickable(ViewReads.find(menu.content, "Open")).performClick();
        // The three menu actions are recorded in the order they were picked.
        assertEquals(Arrays.asList("click", "long", "tag a", "share", "delete", "open"), calls);
    }

    @Test
    public void thumbnailShowsAPlaceholderThenTheFirstPage() throws Exception {
        File file = PdfPagesTest.pdf(new File(activity.getCacheDir(), "doc.pdf"), Color.RED, Color.BLUE);
        // An item with no tags, pointing at a real two-page PDF.
        DocumentItem item = new DocumentItem("1", "doc", file.getPath(), file.length(), Arrays.asList());
        UiComposer.setContent(activity, (c, changed) -> {
            UiHelpers.DocumentThumbnail(item, Modifiers.Default, (UiComposer) c, 0);
            return Unit.INSTANCE;
        });
        ViewGroup root = activity.findViewById(android.R.id.content);
        List<String> shown = new ArrayList<>();
        ViewReads.read(root, shown);
        // Before the page is rendered, only the PDF placeholder label is shown.
        assertEquals(Arrays.asList("PDF"), shown);
        // The page renders off the main thread, so this polls for up to about two seconds, idling
        // the looper between checks.
        for (int i = 0; i < 100 && ViewReads.find(root, "PDF thumbnail") == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ImageView image = (ImageView) ViewReads.find(root, "PDF thumbnail");
        // The shown image is the first page, whose pixel matches the first colour of the test PDF.
        assertEquals(Color.RED, ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap().getPixel(20, 20));
    }
}
