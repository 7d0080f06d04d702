// Stands in for AndroidX Activity's EdgeToEdgeImpl.
package unnamed;

import android.view.View;
import android.view.Window;

public interface StyleApplier {
    void apply(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark);
}
