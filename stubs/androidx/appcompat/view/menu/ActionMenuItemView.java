// Stands in for AppCompat's ActionMenuItemView, an action-bar menu item button.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.widget.TextView;

import unnamed.ItemPopupCallback;
import unnamed.MenuItemInvoker;

public class ActionMenuItemView extends TextView {
    public MenuItem mItemData;
    public MenuItemInvoker mItemInvoker;
    public ItemPopupCallback mPopupCallback;

    /**
     * Unlike AppCompat's, this constructor sets no click listener.
     */
    public ActionMenuItemView(Context context) {
        super(context);
    }
}
