/*
 * Implemented by the screen; CornerResultTask calls onProgress before it passes the corners on to
 * ResultHandler.
 */
package unnamed;

import android.graphics.Bitmap;

/** Told on the main thread, for every analysed frame, how far the corners have held still (0..1), with the frame. */
public interface CornerCallback {
    void onProgress(float progress, Bitmap frame);
}
