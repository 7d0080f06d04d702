// Stands in for AndroidX core's ContextCompat.getMainExecutor: the executor that runs tasks on a context's main thread.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextExecutors {
    private ContextExecutors() {
    }

    public static Executor forContext(Context context) {
        // This call needs API 28, whereas ContextCompat falls back to a main-thread handler on
        // older releases.
        return context.getMainExecutor();
    }
}
