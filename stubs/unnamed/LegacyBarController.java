// Stands in for AndroidX core's WindowInsetsControllerCompat.Impl below API 30, over the decor's UI flags.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class LegacyBarController extends BarController {
    private final View decor;

    public LegacyBarController(Window window) {
        this.decor = window.getDecorView();
    }

    @Override
    public void setLightStatusBars(boolean light) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Only the UI flag changes here; AndroidX also clears the translucent-status window
            // flag and sets the bar-background flag.
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
        }
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        if (Build.VERSION.SDK_INT >= 26) {
            setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
        }
    }

    private void setFlag(int flag, boolean on) {
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? flags | flag : flags & ~flag);
    }
}
