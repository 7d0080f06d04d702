// Stands in for AppCompat's MenuPresenter.Callback.
package unnamed;

public interface MenuPresenterCallback {
    boolean isItemSelected(MenuModel subMenu);

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);
}
