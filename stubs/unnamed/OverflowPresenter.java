// Stands in for AppCompat's ActionMenuPresenter: the action-button and overflow popups.
package unnamed;

public class OverflowPresenter {
    public PopupHelper actionButtonPopup;
    public PopupHelper overflowPopup;
    // An open of the overflow that is posted but has not run yet.
    public Object pendingOpen;

    public boolean showOverflow() {
        if (overflowPopup == null || overflowPopup.isShowing() || pendingOpen != null) {
            return false;
        }
        // The popup shows at once here, where AppCompat posts the open to run later.
        overflowPopup.show();
        return true;
    }

    public boolean hideOverflow() {
        if (overflowPopup == null || !overflowPopup.isShowing()) {
            return false;
        }
        overflowPopup.dismiss();
        return true;
    }
}
