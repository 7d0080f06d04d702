// Stands in for AppCompat's ListPopupWindow.ResizePopupRunnable: lets the popup cover the input method.
package unnamed;

import android.widget.PopupWindow;

public class ScrollRunnable implements Runnable {
    public final PopupController popup;

    public ScrollRunnable(PopupController popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        PopupWindow window = popup.popupWindow;
        // Unlike AppCompat's runnable, which first checks the list's item count and then calls
        // show, this one always switches the mode.
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        if (window.isShowing()) {
            window.update();
        }
    }
}
