// Stands in for AppCompat's ActionMenuPresenter.ActionMenuPopupCallback.
package unnamed;

/**
 * This stub has no getPopup(), unlike the AppCompat callback.
 */
public class ItemPopupCallbackImpl extends ItemPopupCallback {
    public final OverflowPresenter presenter;

    public ItemPopupCallbackImpl(OverflowPresenter presenter) {
        this.presenter = presenter;
    }
}
