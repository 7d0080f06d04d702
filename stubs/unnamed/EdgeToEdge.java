// Stands in for AndroidX core's WindowCompat.setDecorFitsSystemWindows.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        // Below API 30, this stub also toggles LAYOUT_FULLSCREEN; WindowCompat does not.
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(fits ? flags & ~layoutFlags : flags | layoutFlags);
    }
}
