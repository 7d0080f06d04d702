// Stands in for CameraX's ImageProxy: one camera frame, here a picture that the camera stand-in CameraFeed read from a file.
package unnamed;

import android.graphics.Bitmap;

public final class CameraFrame implements AutoCloseable {
    private final Bitmap image;

    public CameraFrame(Bitmap image) {
        this.image = image;
    }

    /** A copy of the frame's pixels, which stays valid after the frame is closed. */
    public Bitmap toBitmap() {
        if (image.isRecycled()) {
            throw new IllegalStateException("Frame is closed");
        }
        return image.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public void close() {
        image.recycle();
    }
}
