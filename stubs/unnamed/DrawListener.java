// Stands in for AndroidX Activity's ReportFullyDrawnExecutor: runs a task on the activity's next draw.
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class DrawListener implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;
    private Runnable pending;

    public DrawListener(Activity activity) {
        this.activity = activity;
    }

    public void viewCreated(View view) {
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    public void execute(Runnable task) {
        pending = task;
        // Calls invalidate on whatever thread execute runs on, where AndroidX uses postInvalidate
        // off the main thread.
        activity.getWindow().getDecorView().invalidate();
    }

    @Override
    public void onDraw() {
        Runnable task = pending;
        if (task != null) {
            pending = null;
            task.run();
            // A draw listener cannot be removed while the draw runs.
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
