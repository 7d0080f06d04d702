/*
 * Listens to scrolling in a popup's list and reacts only when a touch scroll begins.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
   public final PopupController popup;

   public PopupScrollListener(PopupController popup) {
      this.popup = popup;
   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      PopupController popup = this.popup;
      ScrollRunnable scrollRunnable = popup.scrollRunnable;
      PopupWindow popupWindow = popup.popupWindow;
      // When dragging starts on a popup that uses an input method and has content, the pending
      // scrollRunnable is removed from the handler and run at once. It then runs now rather than
      // again later.
      if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && popupWindow.getInputMethodMode() != PopupWindow.INPUT_METHOD_NOT_NEEDED && popupWindow.getContentView() != null) {
         popup.handler.removeCallbacks(scrollRunnable);
         scrollRunnable.run();
      }
   }
}
