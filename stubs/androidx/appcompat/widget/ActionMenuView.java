// Stands in for AppCompat's ActionMenuView: the menu's item listener and builder callback.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.ItemClickListener;
import unnamed.ToolbarMenuCallback;

/**
 * This is a plain LinearLayout, where AppCompat's extends LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    public ItemClickListener onMenuItemClickListener;
    public ToolbarMenuCallback menuBuilderCallback;

    public ActionMenuView(Context context) {
        super(context);
    }
}
