// Stands in for AppCompat's MenuBuilder: a menu that tells its presenters when it closes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MenuModel {
    public final List<MenuPresenterCallback> presenters = new ArrayList<>();
    private boolean closing;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        if (closing) {
            return;
        }
        closing = true;
        for (MenuPresenterCallback presenter : new ArrayList<>(presenters)) {
            presenter.onCloseMenu(this, allMenusAreClosing);
        }
        closing = false;
    }
}
