/*
 * Robolectric tests that compose numbered content bodies into an Activity and read the views back.
 * show passes a content lambda to UiComposer.setContent and returns the activity's content frame.
 * documentAction and composeContent wrap show for DocumentActionContent and ComposeContentLambda
 * ids and flatten the result through ViewReads.read. Single views are then checked for tint, dp
 * sizes, layout policy, icon caching, measuring and content colour.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiScreensTest {
    /**
     * JUnit builds a new test instance for each test method, so each test starts with a fresh,
     * fully set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private ViewGroup show(Function2<Object, Object, Object> content) {
        UiComposer.setContent(activity, content);
        return activity.findViewById(android.R.id.content);
    }

    private List<String> documentAction(int id) {
        List<String> out = new ArrayList<>();
        ViewReads.read(show((c, changed) -> new DocumentActionContent(id).invoke(c, 0)), out);
        return out;
    }

    private List<String> composeContent(int id) {
        List<String> out = new ArrayList<>();
        ViewReads.read(show((c, changed) -> new ComposeContentLambda(id).invoke(new ScopeHolder(), c, 0)), out);
        return out;
    }

    @Test
    public void documentActionBodiesShowTheirTextsAndIcons() {
        // Entry 0 is never checked. Each entry is the body's readings joined by |, so
        // "icon:|Searching for documents" is an icon reading with no word followed by a text, and
        // "icon:" alone is a single wordless icon.
        String[] expected = {null, "About", "icon:Back", "icon:LinkedIn", "icon:GitHub", "icon:Instagram", "icon:Dismiss error",
                "icon:|Searching for documents", "icon:Share", "icon:Export", "icon:Delete", "icon:Share", "icon:Export",
                "icon:Delete", "icon:More actions", "Open with", "Tags", "Rename", "Delete document?",
                "This document will be deleted permanently.", "Delete page?", "This page will be removed from the scan.",
                "icon:Import PDF", "Scan", "icon:", "icon:Search", "Search...", "icon:Close Search", "icon:Previous"};
        for (int id = 1; id < expected.length; id++) {
            assertEquals("id " + id, expected[id], String.join("|", documentAction(id)));
        }
        // Id 0 acts as a string joiner instead: "" and "A" give "A", then "A" and "B" give "A, B",
        // so an empty first part adds no separator.
        assertEquals("A, B", new DocumentActionContent(0).invoke(new DocumentActionContent(0).invoke("", "A"), "B"));
    }

    @Test
    public void documentActionIconsAndRowCarryTintSizeAndLayout() {
        ViewGroup root = show((c, changed) -> new DocumentActionContent(3).invoke(c, 0));
        // The first child of the first composed view is the LinkedIn icon, a TextView carrying its
        // picture as a start compound drawable.
        TextView linkedIn = (TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        int tint = ColorValues.toArgb(ThemeColors.light().onSurfaceVariant);
        assertEquals(tint, linkedIn.getCompoundDrawableTintList().getDefaultColor());
        assertEquals(tint, linkedIn.getCurrentTextColor());
        float density = activity.getResources().getDisplayMetrics().density;
        // 40 dp in pixels, rounded; at a density of 2 the drawable would be 80 px wide.
        assertEquals(Math.round(40 * density), linkedIn.getCompoundDrawablesRelative()[0].getBounds().width());

        ViewGroup row = (ViewGroup) ((ViewGroup) show((c, changed) -> new DocumentActionContent(7).invoke(c, 0)).getChildAt(0)).getChildAt(0);
        // Id 7 must build a ROW PolicyLayout with 24 dp of start padding, whose second child's
        // typeface weight is 500.
        assertEquals(LayoutPolicy.ROW, ((PolicyLayout) row).getPolicy().kind);
        assertEquals(Math.round(24 * density), row.getPaddingStart());
        assertEquals(500, ((TextView) row.getChildAt(1)).getTypeface().getWeight());

        TextView scan = (TextView) ((ViewGroup) show((c, changed) -> new DocumentActionContent(23).invoke(c, 0)).getChildAt(0)).getChildAt(0);
        assertEquals(1, scan.getMaxLines());
        assertEquals(TextUtils.TruncateAt.END, scan.getEllipsize());
    }

    @Test
    public void iconsAreBuiltOnceAndCached() {
        // The first build fills IconCaches.moreVert; the second build must reuse that object
        // rather than make a new one.
        documentAction(14);
        VectorIcon moreVert = IconCaches.moreVert;
        documentAction(14);
        assertSame(moreVert, IconCaches.moreVert);
        assertEquals("Filled.MoreVert", moreVert.name);
        assertEquals(3, moreVert.paths.get(0).nodes.stream().filter(n -> n.command == 'Z').count());
        documentAction(24);
        assertEquals(Arrays.asList(4, 20), Arrays.asList(IconCaches.cameraAlt.paths.get(0).nodes.size(),
                IconCaches.cameraAlt.paths.get(1).nodes.size()));
    }

    @Test
    public void composeContentBodiesShowTheirLabelsAndIcons() {
        // Ids 0 and 1 are left out here because they are measure lambdas, tried in
        // composeContentLayoutsTakeThePaddingOffOneAxis.
        String[] expected = {null, null, "icon:|View contributors", "icon:|View on GitHub", "Grant camera permission",
                "Delete", "Cancel", "icon:|Crop & rotate", "icon:|Filter", "icon:|Delete", "icon:|No crop",
                "icon:|Rotate", "Delete", "Cancel", "Select All", "Copy", "Cancel", "Save", "Delete", "Keep scanning",
                "Discard", "Keep scanning", "Save", "Cancel"};
        for (int id = 2; id < expected.length; id++) {
            assertEquals("id " + id, expected[id], String.join("|", composeContent(id)));
        }
        assertEquals("Filled.Search", MiscUtilsKt.getSearchIcon().name);
        assertSame(MiscUtilsKt.getSearchIcon(), MiscUtilsKt.getSearchIcon());
    }

    @Test
    public void composeContentLayoutsTakeThePaddingOffOneAxis() {
        MeasureHost host = new MeasureHost(2.5f);
        long[] seen = new long[1];
        Child child = new Child(300, 200);
        MeasureTarget target = constraints -> {
            seen[0] = constraints;
            return child;
        };
        long constraints = LayoutConstraints.pack(0, 400, 0, 400);
        MeasureHost.MeasureResult wide = (MeasureHost.MeasureResult) new ComposeContentLambda(0).invoke(host, target, new LayoutConstraints(constraints));
        // Id 0 works on width. The child is offered 450, which is 50 more than the 400 allowed,
        // and the result is 250 wide, which is 50 less than the child's 300. Height stays at 200.
        // Placing then moves the child to x = −25, half of 50, so it overhangs both sides evenly.
        assertEquals(Arrays.asList(250, 200, 450), Arrays.asList(wide.width, wide.height, LayoutConstraints.maxWidth(seen[0])));
        wide.placeChildren();
        assertEquals(-25, child.x);
        MeasureHost.MeasureResult tall = (MeasureHost.MeasureResult) new ComposeContentLambda(1).invoke(host, target, new LayoutConstraints(constraints));
        // Id 1 does the same on height: max height 450, result height 200 − 50 = 150, and width
        // 300 as measured.
        assertEquals(Arrays.asList(300, 150, 450), Arrays.asList(tall.width, tall.height, LayoutConstraints.maxHeight(seen[0])));
    }

    @Test
    public void contentColourAndSpacerAndDefaultStyle() {
        long red = ColorValues.pack(0xFFFF0000);
        Function2<Object, Object, Object> label = (c, changed) -> {
            // The label passes no colour of its own; the test expects it to take the red provided
            // around it.
            TextViews.text("x", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (UiComposer) c, 0, 0, 262142);
            return kotlin.Unit.INSTANCE;
        };
        for (int type = 0; type < 2; type++) {
            int t = type;
            ViewGroup root = show((c, changed) -> new ContentColorLambda(red, label, t).invoke(c, 0));
            assertEquals(0xFFFF0000, ((TextView) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getCurrentTextColor());
        }
        ViewGroup root = show((c, changed) -> new PaddingBoxComposable(10f, 4f).invoke(c, 0));
        View spacer = ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        float density = activity.getResources().getDisplayMetrics().density;
        // PaddingBoxComposable(10, 4) must give a spacer 10 dp wide and 4 dp high, each in rounded
        // pixels.
        assertEquals(Arrays.asList(Math.round(10 * density), Math.round(4 * density)),
                Arrays.asList(spacer.getLayoutParams().width, spacer.getLayoutParams().height));
        assertEquals(StyleMode.DEFAULT, DefaultStyles.defaultStyle.option.mode);
        assertNull(DefaultStyles.defaultStyle.fontWeight);
    }
}
