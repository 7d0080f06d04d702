// Stands in for TFLite support's ImageContainer: an image that gives its bitmap and a tensor of it.
package unnamed;

import android.graphics.Bitmap;

public interface BitmapSource {
    int getBitmapFormat();

    Bitmap getBitmap();

    TensorData toTensorBuffer(int type);
}
