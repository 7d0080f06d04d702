/*
 * Undoes a brightness change when its effect is disposed. It writes the saved level back into the
 * same layout params and reapplies them to the window.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

/**
 * Puts a window's screen brightness back to what it was before the brightness effect set it.
 */
public final class BrightnessRestorer implements DisposableEffectResult {
    public final WindowManager.LayoutParams params;
    public final float previousBrightness;
    public final Window window;

    public BrightnessRestorer(WindowManager.LayoutParams params, float previousBrightness, Window window) {
        this.params = params;
        this.previousBrightness = previousBrightness;
        this.window = window;
    }

    @Override
    public void dispose() {
        // When either params or window is missing, dispose does nothing.
        if (params != null && window != null) {
            params.screenBrightness = previousBrightness;
            window.setAttributes(params);
        }
    }
}
