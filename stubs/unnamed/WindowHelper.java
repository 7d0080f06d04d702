// Stands in for AndroidX Activity's EdgeToEdge window-flag steps.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public final class WindowHelper {
    private WindowHelper() {
    }

    /** Translucent bars would cover the transparent colours, so their flags go. */
    public static void clearFlags(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    /** The window draws the bar backgrounds itself, so the bar colours apply. */
    public static void applyFlags(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
