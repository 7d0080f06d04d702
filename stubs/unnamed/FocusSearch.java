// Stands in for small library checks and view-tree steps the decompiled code calls as statics.
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.armanmaurya.archiv.R;

public final class FocusSearch {
    private FocusSearch() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The view's parent, or the parent its view tree names when it has none (a separate window's root). */
    public static ViewParent parentOf(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object disjoint = view.getTag(R.id.view_tree_disjoint_parent);
        return disjoint instanceof ViewParent ? (ViewParent) disjoint : null;
    }
}
