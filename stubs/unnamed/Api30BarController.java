// Stands in for AndroidX core's WindowInsetsControllerCompat.Impl30, over the window's insets controller.
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public class Api30BarController extends BarController {
    private final WindowInsetsController controller;

    public Api30BarController(Window window) {
        this.controller = window.getInsetsController();
    }

    @Override
    public void setLightStatusBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
