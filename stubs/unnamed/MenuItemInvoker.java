// Stands in for AppCompat's MenuBuilder.ItemInvoker.
package unnamed;

import android.view.MenuItem;

public interface MenuItemInvoker {
    boolean invokeItem(MenuItem item);
}
