/*
 * Test helpers that walk a view tree depth-first, children in index order. read flattens the tree
 * into strings, find and first return the first match, and clickable climbs to the view that takes
 * clicks.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.List;

/** Reads composed views back: texts as they read, icons as "icon:" and their word (pictures: their description). */
final class ViewReads {
    private ViewReads() {
    }

    static void read(View view, List<String> out) {
        // Tested before the plain TextView case, so text with a start drawable reads as an icon; a
        // drawable in any other slot does not count.
        if (view instanceof TextView && ((TextView) view).getCompoundDrawablesRelative()[0] != null) {
            out.add("icon:" + ((TextView) view).getText());
        } else if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView) {
            // A missing description reads as "icon:null".
            out.add("icon:" + view.getContentDescription());
        } else if (view instanceof ViewGroup) {
            // Groups add nothing of their own, and views of any other type are skipped.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                read(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view showing text, or described by it. */
    static View find(View view, String text) {
        // A TextView matches on its text and an ImageView on its description; a missing
        // description simply fails to match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                || view instanceof ImageView && text.equals(view.getContentDescription())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** view, or its nearest ancestor with a click listener. */
    static View clickable(View view) {
        // Expects some ancestor to have a listener; otherwise the walk goes past the root and ends
        // in an exception.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
