// Stands in for CameraX's camera executor: runs camera callbacks on a Handler's thread.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public class CameraExecutor implements Executor {
    private final Handler handler;

    public CameraExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!handler.post(command)) {
            throw new java.util.concurrent.RejectedExecutionException(handler + " is shutting down");
        }
    }
}
