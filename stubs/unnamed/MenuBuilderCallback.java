// Stands in for AppCompat's MenuBuilder.Callback.
package unnamed;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onItemRemoved(MenuModel menu);
}
