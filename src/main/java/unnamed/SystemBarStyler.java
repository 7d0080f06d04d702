/*
 * Makes the system bars edge to edge and transparent, then sets their icon appearance from the two
 * dark flags. The two style arguments are not read.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarStyler implements StyleApplier {
   @Override
   public void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
      EdgeToEdge.setDecorFitsSystemWindows(window, false);
      // Colour 0 is fully transparent.
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);
      WindowHelper.clearFlags(window);
      WindowHelper.applyFlags(window);
      BarController controller;
      // SDK 30 and up use Api30BarController, and older versions use LegacyBarController.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         controller = new Api30BarController(window);
      } else {
         controller = new LegacyBarController(window);
      }

      // The flags are inverted, so statusBarDark true gives setLightStatusBars(false).
      controller.setLightStatusBars(!statusBarDark);
      controller.setLightNavigationBars(!navigationBarDark);
   }
}
