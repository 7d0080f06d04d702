// Stands in for AppCompat's ActionMenuItemView.PopupCallback.
package unnamed;

public abstract class ItemPopupCallback {
}
