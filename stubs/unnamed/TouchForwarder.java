// Stands in for AppCompat's ForwardingListener: a drag that leaves the source view opens a popup and the rest of the gesture goes to it.
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

public abstract class TouchForwarder implements View.OnTouchListener {
    public final View src;
    private final float touchSlop;
    private boolean forwarding;

    public TouchForwarder(View src) {
        this.src = src;
        src.setLongClickable(true);
        this.touchSlop = ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
    }

    public abstract ShowablePopup getPopup();

    public abstract boolean onForwardingStarted();

    /** Dismisses a showing popup; true means forwarding may end. */
    public boolean onForwardingStopped() {
        ShowablePopup popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean wasForwarding = forwarding;
        boolean nowForwarding;
        if (wasForwarding) {
            nowForwarding = onTouchForwarded(event) || !onForwardingStopped();
        } else {
            nowForwarding = draggedOut(event) && onForwardingStarted();
            if (nowForwarding) {
                // The source view gives the gesture up.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                src.onTouchEvent(cancel);
                cancel.recycle();
            }
        }
        forwarding = nowForwarding;
        return nowForwarding || wasForwarding;
    }

    /**
     * Only a drag out starts forwarding here; AppCompat's ForwardingListener also starts it after
     * a long press on the source and asks the parent not to intercept the gesture.
     */
    private boolean draggedOut(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        return x < -touchSlop || y < -touchSlop || x >= src.getWidth() + touchSlop || y >= src.getHeight() + touchSlop;
    }

    /** Hands the event to the popup's list; false once the gesture ends there or no popup shows. */
    private boolean onTouchForwarded(MotionEvent event) {
        ShowablePopup popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        ListView list = popup.getListView();
        if (list == null || !list.isShown()) {
            return false;
        }
        MotionEvent moved = MotionEvent.obtainNoHistory(event);
        int[] at = new int[2];
        src.getLocationOnScreen(at);
        moved.offsetLocation(at[0], at[1]);
        list.getLocationOnScreen(at);
        moved.offsetLocation(-at[0], -at[1]);
        // Plain dispatchTouchEvent here; AppCompat hands the event to its DropDownListView's
        // forwarded-event handling.
        list.dispatchTouchEvent(moved);
        moved.recycle();
        int action = event.getActionMasked();
        return action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
    }
}
