// Stands in for AppCompat's MenuPopup, over the platform ListPopupWindow.
package unnamed;

import android.content.Context;
import android.widget.ListPopupWindow;

public class PopupMenuWindow extends ListPopupWindow implements ShowablePopup {
    public PopupMenuWindow(Context context) {
        super(context);
    }
}
