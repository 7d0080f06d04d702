// Stands in for Compose foundation-layout's windowInsetsPadding: pads the view by the window's insets of the given types.
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsPadding {
    private InsetsPadding() {
    }

    public static UiModifier apply(UiModifier modifier, int types) {
        return modifier.then(view -> {
            // The insets are read once, when the modifier runs; Compose pads again whenever they
            // change.
            WindowInsets insets = view.getRootWindowInsets();
            if (insets != null) {
                Insets sides = insets.getInsets(types);
                view.setPadding(view.getPaddingLeft() + sides.left, view.getPaddingTop() + sides.top,
                        view.getPaddingRight() + sides.right, view.getPaddingBottom() + sides.bottom);
            }
        });
    }
}
