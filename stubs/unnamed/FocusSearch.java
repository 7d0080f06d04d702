// Stands in for small library checks and view-tree steps the files call as statics, and Compose UI's one-dimensional focus search (searchChildren for Next and Previous).
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.armanmaurya.archiv.R;

import java.util.List;

public final class FocusSearch {
    /** FocusDirection values: Next, Previous. */
    public static final int NEXT = 1, PREVIOUS = 2;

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

    /** Hands onFound the focusable child of node after (Next) or before (Previous) focused: its answer, or false when there is none. */
    public static boolean findNext(FocusTarget node, FocusTarget focused, int direction, FocusFoundCallback onFound) {
        // Children keep the order focusChildren gives them, unsorted, unlike Compose, which sorts
        // them by their placement in the layout before stepping.
        List<FocusTarget> children = NodeUtils.focusChildren(node);
        int index = children.indexOf(focused);
        int step = direction == PREVIOUS ? -1 : 1;
        int start = index >= 0 ? index + step : (step > 0 ? 0 : children.size() - 1);
        for (int i = start; i >= 0 && i < children.size(); i += step) {
            if (NodeUtils.isFocusable(children.get(i))) {
                return onFound.invoke(children.get(i));
            }
        }
        return false;
    }
}
