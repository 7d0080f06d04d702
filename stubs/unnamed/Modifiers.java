// Stands in for Compose UI's Modifier companion (also EmptyModifier.INSTANCE, BaseModifier.INSTANCE): the empty modifier, and the settings modifiers make.
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class Modifiers {
    public static final UiModifier Default = view -> {
    };

    private Modifiers() {
    }

    static int px(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    /** Width and height in dp (a negative value leaves that side as it is). */
    public static UiModifier sizeOf(UiModifier modifier, float widthDp, float heightDp) {
        return modifier.then(view -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (widthDp >= 0) {
                params.width = px(view, widthDp);
            }
            if (heightDp >= 0) {
                params.height = px(view, heightDp);
            }
            view.setLayoutParams(params);
        });
    }

    /** Makes view fill its parent's width and/or height. */
    public static void fill(View view, boolean width, boolean height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (width) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height) {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(params);
    }

    /** Padding in dp on each side, added to the padding that earlier modifiers of the chain gave. */
    public static UiModifier paddingOf(UiModifier modifier, float start, float top, float end, float bottom) {
        // Negative values shrink the padding here; Compose's padding throws on them.
        return modifier.then(view -> view.setPaddingRelative(view.getPaddingStart() + px(view, start),
                view.getPaddingTop() + px(view, top), view.getPaddingEnd() + px(view, end), view.getPaddingBottom() + px(view, bottom)));
    }

    /** Applies modifier to view from no padding, so that paddings add up the same way on every pass. */
    public static void applyFresh(UiModifier modifier, View view) {
        view.setPaddingRelative(0, 0, 0, 0);
        modifier.applyTo(view);
    }
}
