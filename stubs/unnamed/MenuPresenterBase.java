// Stands in for AppCompat's BaseMenuPresenter: its menu and the callback told about it.
package unnamed;

public class MenuPresenterBase {
    public MenuModel menu;
    public MenuPresenterCallback callback;
}
