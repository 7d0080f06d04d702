// Stands in for Compose UI's ImageBitmap made from an Android Bitmap (asImageBitmap): the picture an image shows.
package unnamed;

import android.graphics.Bitmap;

public final class BitmapWrapper {
    public final Bitmap bitmap;

    public BitmapWrapper(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
