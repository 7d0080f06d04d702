/*
 * Checks that findViewTreeStoreOwner walks up from a view to the activity's store owner, and that
 * a detached view reaches it only through the disjoint-parent tag.
 */
package unnamed;

import static org.junit.Assert.*;
import android.view.View;
import android.widget.FrameLayout;
import com.armanmaurya.archiv.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsKtStoreOwnerTest {
  @Test
  public void storeOwnerIsFoundWalkingUp() {
    HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    FrameLayout content = new FrameLayout(activity);
    View leaf = new View(activity);
    content.addView(leaf);
    activity.setContentView(content);
    assertSame(activity, MiscUtilsKt.findViewTreeStoreOwner(leaf));

    View detached = new View(activity);
    // A view with no parent and no tag finds nothing.
    assertNull(MiscUtilsKt.findViewTreeStoreOwner(detached));
    // The tag makes the walk continue from content, which leads up to the activity.
    detached.setTag(R.id.view_tree_disjoint_parent, content);
    assertSame(activity, MiscUtilsKt.findViewTreeStoreOwner(detached));
  }
}
