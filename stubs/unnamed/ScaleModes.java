// Stands in for Compose UI's ContentScale values (Fit by default, Crop) as ImageView scale types.
package unnamed;

import android.widget.ImageView;

public final class ScaleModes {
    public static final ImageView.ScaleType defaultScale = ImageView.ScaleType.FIT_CENTER;
    public static final ImageView.ScaleType crop = ImageView.ScaleType.CENTER_CROP;

    private ScaleModes() {
    }
}
