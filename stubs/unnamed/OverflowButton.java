// Stands in for AppCompat's ActionMenuPresenter.OverflowMenuButton, the overflow button.
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class OverflowButton extends ImageView {
    public final OverflowPresenter presenter;

    /**
     * Clicking it opens nothing in this stub, unlike AppCompat, where a click on the overflow
     * button shows the overflow menu.
     */
    public OverflowButton(Context context, OverflowPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }
}
