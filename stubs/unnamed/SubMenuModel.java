// Stands in for AppCompat's SubMenuBuilder: a submenu opened from an item of its parent menu.
package unnamed;

import android.view.MenuItem;

public class SubMenuModel extends MenuModel {
    public final MenuModel parentMenu;
    public final MenuItem item;

    public SubMenuModel(MenuModel parentMenu, MenuItem item) {
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuModel getRootMenu() {
        return parentMenu.getRootMenu();
    }
}
