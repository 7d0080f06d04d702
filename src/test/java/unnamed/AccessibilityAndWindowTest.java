package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityAndWindowTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void edgeToEdgeMakesBarsTransparentWithIconsForTheirDarkness() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(0xff112233);

        new SystemBarStyler().apply(new SystemBarStyle(), new SystemBarStyle(), window, window.getDecorView(), false, true);
        assertFalse(window.decorFitsSystemWindows());
        assertEquals(0, window.getStatusBarColor());
        assertEquals(0, window.getNavigationBarColor());
        int flags = window.getAttributes().flags;
        assertEquals(0, flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0);
        int appearance = window.getInsetsController().getSystemBarsAppearance();
        assertTrue((appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0);
        assertEquals(0, appearance & WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    @Test
    public void viewAccessibilityPropertiesAreReadWrittenAndCompared() {
        View view = new View(context);
        ViewPropertyAccessor heading = new ViewPropertyAccessor(1, Boolean.class, 0, 28, 0);
        ViewPropertyAccessor state = new ViewPropertyAccessor(2, CharSequence.class, 64, 30, 1);
        ViewPropertyAccessor focusable = new ViewPropertyAccessor(3, Boolean.class, 0, 28, 2);
        heading.set(view, true);
        state.set(view, "checked");
        focusable.set(view, true);
        assertTrue(view.isAccessibilityHeading());
        assertEquals("checked", view.getStateDescription().toString());
        assertTrue(view.isScreenReaderFocusable());
        assertEquals(Boolean.TRUE, heading.get(view));
        assertEquals("checked", state.get(view).toString());

        assertFalse(heading.valuesDiffer(null, false));
        assertTrue(focusable.valuesDiffer(null, true));
        assertFalse(state.valuesDiffer("on", new StringBuilder("on")));
        assertFalse(state.valuesDiffer(null, null));
        assertTrue(state.valuesDiffer(null, ""));
    }

    @Test
    public void belowTheFrameworkSdkAPropertyLivesInATagChangedOnlyWhenItDiffers() {
        View view = new View(context);
        int key = com.armanmaurya.archiv.R.id.view_tree_disjoint_parent;
        ViewPropertyAccessor heading = new ViewPropertyAccessor(key, Boolean.class, 0, 1000, 0);
        heading.set(view, false);
        assertNull(view.getTag(key));
        heading.set(view, true);
        assertEquals(Boolean.TRUE, view.getTag(key));
        assertFalse(view.isAccessibilityHeading());
    }

    @Test
    public void accessibilityManagerIsHeldAndVersionChecksLoadOnThisSdk() {
        assertSame(context.getSystemService(Context.ACCESSIBILITY_SERVICE), new AccessibilityProvider(context).accessibilityManager);
        assertEquals(0, VersionChecks.DEFAULT_FLAGS);
    }
}
