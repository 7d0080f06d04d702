// Stands in for Compose foundation's LazyListState: the first visible item of a lazy row and a way to scroll to an item.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

public final class ListScrollState {
    HorizontalScrollView view;
    private int firstVisibleItemIndex;

    public int getFirstVisibleItemIndex() {
        return firstVisibleItemIndex;
    }

    /** Scrolls the row so that the item at index starts at its left edge. */
    public void scrollToItem(int index) {
        firstVisibleItemIndex = index;
        if (view != null && view.getChildCount() > 0) {
            ViewGroup items = (ViewGroup) view.getChildAt(0);
            if (index < items.getChildCount()) {
                View item = items.getChildAt(index);
                view.scrollTo(item.getLeft(), 0);
            }
        }
    }
}
