// Stands in for AppCompat's ListPopupWindow: the popup window, its handler and its pending resize.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

public class PopupController {
    public final PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ScrollRunnable scrollRunnable = new ScrollRunnable(this);

    public PopupController(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }
}
