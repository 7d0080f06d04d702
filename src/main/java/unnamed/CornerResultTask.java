/*
 * Posted as a Runnable, so both callbacks run on whichever thread runs it. run first reports
 * progress with the bitmap, then hands the detection to the ResultHandler. ValuePair's first value
 * is taken as the corner list and its second as the score; a null detection reaches the handler as
 * two nulls.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

/** Delivers one analysed frame's progress, corners and bitmap to the screen's callbacks. */
public final class CornerResultTask implements Runnable {
    private final CornerCallback callback;
    private final float progress;
    private final ValuePair detection;
    private final ResultHandler handler;
    private final Bitmap bitmap;

    public CornerResultTask(CornerCallback callback, float progress, ValuePair detection, ResultHandler handler, Bitmap bitmap) {
        this.callback = callback;
        this.progress = progress;
        this.detection = detection;
        this.handler = handler;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.onProgress(progress, bitmap);
        if (detection == null) {
            handler.onDetection(null, null);
        } else {
            handler.onDetection((List) detection.first, (Float) detection.second);
        }
    }
}
