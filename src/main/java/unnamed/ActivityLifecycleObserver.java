/*
 * Reacts to lifecycle events of a host activity, with the behaviour fixed by the kind passed at
 * construction. Kind 0 cancels pending input events on the window's decor view at ON_STOP. Kind 1
 * tears down at ON_DESTROY: it drops the helper's context, clears the store unless a configuration
 * change is in progress, and unhooks the draw listener. Any other kind reacts to whichever event
 * comes first: it restores or creates the host's store and then unregisters itself.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ActivityLifecycleObserver implements LifecycleStateObserver {
    public final int kind;
    public final HostActivity host;

    public ActivityLifecycleObserver(HostActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // unnamed.LifecycleStateObserver
    public final void onStateChanged(Owner owner, LifecycleEvent event) {
        switch (this.kind) {
            case 0:
                if (event == LifecycleEvent.ON_STOP) {
                    View decorView = null;
                    Window window = this.host.getWindow();
                    if (window != null) {
                        // peekDecorView does not force a decor view to be built, and a null result
                        // just skips the cancel.
                        decorView = window.peekDecorView();
                    }
                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                if (event == LifecycleEvent.ON_DESTROY) {
                    this.host.contextHelper.context = null;
                    // During a configuration change the store is kept, so the next instance can
                    // pick it up through the retained ConfigHolder in the default branch.
                    if (!this.host.isChangingConfigurations()) {
                        this.host.getStore().clear();
                    }
                    DrawListener drawListener = this.host.drawListener;
                    Activity activity = drawListener.activity;
                    // The draw listener is registered both as a posted callback and as an on-draw
                    // listener on the decor view, so both are removed.
                    activity.getWindow().getDecorView().removeCallbacks(drawListener);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawListener);
                    return;
                }
                return;
            default:
                HostActivity hostActivity = this.host;
                if (hostActivity.store == null) {
                    // A store retained across a configuration change takes priority, and a new
                    // empty Store is created only when none was retained.
                    ConfigHolder retained = (ConfigHolder) hostActivity.getLastNonConfigurationInstance();
                    if (retained != null) {
                        hostActivity.store = retained.store;
                    }
                    if (hostActivity.store == null) {
                        hostActivity.store = new Store();
                    }
                }
                // Removing itself after the first event makes this branch run once.
                hostActivity.lifecycleRegistry.removeObserver(this);
                return;
        }
    }
}
