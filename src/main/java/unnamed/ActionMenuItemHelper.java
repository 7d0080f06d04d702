/*
 * Adapts a touch forwarder for two kinds of menu views, a single action item (kind 0) or an
 * overflow button (kind 1). Each override switches on the kind to find the popup, start forwarding
 * and stop forwarding for that view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemHelper extends TouchForwarder {
    /**
     * 0 for an action menu item, 1 for an overflow button; every switch below keys on it.
     */
    public final int kind;
    public final View view;

    public ActionMenuItemHelper(ActionMenuItemView actionMenuItemView) {
        super(actionMenuItemView);
        this.kind = 0;
        this.view = actionMenuItemView;
    }

    public ActionMenuItemHelper(OverflowButton overflowButton, OverflowButton anchor) {
        // The superclass receives the anchor while the stored view is the overflow button itself.
        super(anchor);
        this.kind = 1;
        this.view = overflowButton;
    }

    @Override
    public final ShowablePopup getPopup() {
        PopupMenuWindow popup = null;
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0: {
                // Follows the item's popup callback to its presenter's popup helper; a null at
                // either step yields a null popup.
                ItemPopupCallback callback = ((ActionMenuItemView) view).mPopupCallback;
                if (callback != null) {
                    PopupHelper helper = ((ItemPopupCallbackImpl) callback).presenter.actionButtonPopup;
                    if (helper != null) {
                        popup = helper.getPopup();
                    }
                }
                return popup;
            }
            default: {
                PopupHelper helper = ((OverflowButton) view).presenter.overflowPopup;
                return helper != null ? helper.getPopup() : popup;
            }
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0: {
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) view;
                MenuItemInvoker invoker = actionMenuItemView.mItemInvoker;
                // Forwarding starts only if an invoker exists and accepts the item, and then
                // counts as started only if the resulting popup is showing.
                if (invoker == null || !invoker.invokeItem(actionMenuItemView.mItemData)) {
                    return false;
                }
                ShowablePopup popup = getPopup();
                if (popup != null && popup.isShowing()) {
                    return true;
                }
                return false;
            }
            default: {
                ((OverflowButton) view).presenter.showOverflow();
                return true;
            }
        }
    }

    @Override
    public boolean onForwardingStopped() {
        switch (this.kind) {
            case 1: {
                OverflowPresenter presenter = ((OverflowButton) this.view).presenter;
                boolean hidden;
                // While an open is still pending the menu is left alone and false is returned;
                // otherwise the overflow is hidden and true is returned.
                if (presenter.pendingOpen != null) {
                    hidden = false;
                } else {
                    presenter.hideOverflow();
                    hidden = true;
                }
                return hidden;
            }
            default:
                return super.onForwardingStopped();
        }
    }
}
