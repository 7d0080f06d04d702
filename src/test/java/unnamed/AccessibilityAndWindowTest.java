/*
 * Robolectric checks of window and view helpers. SystemBarStyler makes a window edge-to-edge with
 * transparent bars and light status icons. ViewPropertyAccessor writes accessibility properties or
 * falls back to a view tag. AccessibilityProvider hands back the platform accessibility manager.
 */
package unnamed;

import static org.junit.Assert.*;
import android.app.Activity;
import android.content.Context;
import android.view.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityAndWindowTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void edgeToEdge() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Window window = activity.getWindow();
    // The translucent flag and a non-zero status colour are set first, so the test can see apply
    // clear both.
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.setStatusBarColor(0xff112233);

    new SystemBarStyler().apply(new SystemBarStyle(), new SystemBarStyle(), window, window.getDecorView(), false, true);
    assertFalse(window.decorFitsSystemWindows());
    assertEquals(0, window.getStatusBarColor());
    assertEquals(0, window.getNavigationBarColor());
    assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    int appearance = window.getInsetsController().getSystemBarsAppearance();
    assertTrue((appearance & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0);
    assertEquals(0, appearance & WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
  }

  @Test
  public void viewAccessibilityProperties() {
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
    // valuesDiffer treats a null Boolean like false and compares CharSequences by their text. So a
    // StringBuilder holding on matches the string on, while null and an empty string differ.
    assertFalse(heading.valuesDiffer(null, false));
    assertTrue(focusable.valuesDiffer(null, true));
    assertFalse(state.valuesDiffer("on", new StringBuilder("on")));
    assertTrue(state.valuesDiffer(null, ""));
    view = new View(context);
    int key = com.armanmaurya.archiv.R.id.view_tree_disjoint_parent;
    // With 1000 as the fourth argument, the accessor leaves the view's heading property alone and
    // keeps the value as a tag under the key. Setting false leaves that tag null.
    heading = new ViewPropertyAccessor(key, Boolean.class, 0, 1000, 0);
    heading.set(view, false);
    assertNull(view.getTag(key));
    heading.set(view, true);
    assertEquals(Boolean.TRUE, view.getTag(key));
    assertFalse(view.isAccessibilityHeading());
  }

  @Test
  public void managerAndVersionChecks() {
    assertSame(context.getSystemService(Context.ACCESSIBILITY_SERVICE), new AccessibilityProvider(context).accessibilityManager);
    assertEquals(0, VersionChecks.DEFAULT_FLAGS);
  }
}
