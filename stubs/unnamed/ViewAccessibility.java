// Stands in for AndroidX core's ViewCompat accessibility accessors, over the platform View.
package unnamed;

import android.view.View;

/**
 * Calls View directly, so it needs API 28, or API 30 for the state description, unlike ViewCompat,
 * which falls back on older versions.
 */
public final class ViewAccessibility {
    private ViewAccessibility() {
    }

    public static boolean isAccessibilityHeading(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setAccessibilityHeading(View view, boolean heading) {
        view.setAccessibilityHeading(heading);
    }

    public static CharSequence getStateDescription(View view) {
        return view.getStateDescription();
    }

    public static void setStateDescription(View view, CharSequence description) {
        view.setStateDescription(description);
    }

    public static boolean isScreenReaderFocusable(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setScreenReaderFocusable(View view, boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }
}
