// Stands in for AppCompat's Toolbar menu listener, handing menu changes on to the toolbar's callback.
package unnamed;

public class ToolbarMenuCallback implements ItemClickListener {
    public final ToolbarHost owner;
    public final MenuBuilderCallback callback;

    public ToolbarMenuCallback(ToolbarHost owner, MenuBuilderCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onItemRemoved(MenuModel menu) {
        if (callback != null) {
            callback.onItemRemoved(menu);
        }
    }
}
