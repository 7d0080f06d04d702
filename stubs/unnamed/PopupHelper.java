// Stands in for AppCompat's MenuPopupHelper: shows and hides one menu popup.
package unnamed;

public class PopupHelper {
    private final PopupMenuWindow popup;

    public PopupHelper(PopupMenuWindow popup) {
        this.popup = popup;
    }

    public PopupMenuWindow getPopup() {
        return popup;
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void show() {
        // Skips AppCompat's missing-anchor check, which throws.
        popup.show();
    }

    public void dismiss() {
        popup.dismiss();
    }
}
