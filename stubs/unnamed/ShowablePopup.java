// Stands in for AppCompat's ShowableListMenu: a popup list that can be shown and dismissed.
package unnamed;

import android.widget.ListView;

public interface ShowablePopup {
    void show();

    void dismiss();

    boolean isShowing();

    ListView getListView();
}
