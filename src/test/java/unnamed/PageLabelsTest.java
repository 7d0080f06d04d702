/*
 * Renders the page counter label and the text input sheet in a Robolectric activity, then inspects
 * the resulting views. The first test checks text, colours, centring and height. The second edits
 * the field, then presses Save and Cancel, and checks the order of the submit and dismiss
 * callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageLabelsTest {
    /**
     * JUnit makes a new test instance for each test, so each test composes into its own fresh
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void pageCounterShowsCurrentOverTotalOnItsBackground() {
        UiComposer.setContent(activity, (c, changed) -> {
            // Current page 3 of 10, with a dark background and white text packed by ColorValues.
            MiscUtilsKt.PageCounterLabel(3, 10, Modifiers.Default, TextStyleSpec.BASE, ColorValues.pack(0xFF202020),
                    ColorValues.pack(0xFFFFFFFF), (UiComposer) c, 0);
            return Unit.INSTANCE;
        });
        ViewGroup root = activity.findViewById(android.R.id.content);
        TextView label = ViewReads.first(root, TextView.class);
        assertEquals("3 / 10", label.getText().toString());
        assertEquals(0xFFFFFFFF, label.getCurrentTextColor());
        // The mask keeps only the horizontal gravity bits, so vertical gravity does not affect the
        // check.
        assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The coloured background sits on the label's parent, not on the TextView itself.
        View pill = (View) label.getParent();
        assertEquals(0xFF202020, ((ColorDrawable) pill.getBackground()).getColor());
        float density = activity.getResources().getDisplayMetrics().density;
        // The height is 44 dp, converted to pixels with the display density and rounded.
        assertEquals(Math.round(44 * density), pill.getLayoutParams().height);
    }

    @Test
    public void pageLabelSheetSubmitsTheEditedTextAndCancelDismisses() {
        List<Object> calls = new ArrayList<>();
        UiComposer.setContent(activity, (c, changed) -> {
            // The sheet starts with "Page 1"; dismiss and submit record their calls so the order
            // can be checked.
            MiscUtilsKt.TextInputSheet("Page 1", () -> calls.add("dismiss"), text -> calls.add("submit " + text), null,
                    (UiComposer) c, 0);
            return Unit.INSTANCE;
        });
        // The DialogHost exposes both the dialog and its content view, so the test can reach the
        // field and buttons inside the dialog window.
        DialogHost sheet = ViewReads.first(activity.findViewById(android.R.id.content), DialogHost.class);
        assertTrue(sheet.dialog.isShowing());
        EditText field = ViewReads.first(sheet.content, EditText.class);
        assertEquals("Page 1", field.getText().toString());
        field.setText("Receipt");
        // Idling lets the composed state pick up the new text before Save reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Receipt", field.getText().toString());
        ViewReads.clickable(ViewReads.find(sheet.content, "Save")).performClick();
        ViewReads.clickable(ViewReads.find(sheet.content, "Cancel")).performClick();
        // Save submits the edited text and Cancel dismisses, in the order they were pressed.
        assertEquals(Arrays.asList("submit Receipt", "dismiss"), calls);
    }
}
