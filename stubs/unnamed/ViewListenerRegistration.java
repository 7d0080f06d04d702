// Stands in for Material3's global-layout listener registration: calls back on each layout while the view is attached, until disposed.
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

public class ViewListenerRegistration implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final Function0 callback;
    private boolean registered;

    public ViewListenerRegistration(View view, Function0 callback) {
        this.view = view;
        this.callback = callback;
        view.addOnAttachStateChangeListener(this);
        register();
    }

    @Override
    public void onGlobalLayout() {
        callback.invoke();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        register();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        unregister();
    }

    public void dispose() {
        unregister();
        view.removeOnAttachStateChangeListener(this);
    }

    private void register() {
        if (!registered && view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            registered = true;
        }
    }

    private void unregister() {
        if (registered) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            registered = false;
        }
    }
}
