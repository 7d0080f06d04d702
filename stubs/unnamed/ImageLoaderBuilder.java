// Stands in for the image loader's ImageLoader.Builder: the context it loads for and its component registry.
package unnamed;

import android.content.Context;

public final class ImageLoaderBuilder {
    public final Context context;
    public final ComponentRegistry components = new ComponentRegistry();

    public ImageLoaderBuilder(Context context) {
        this.context = context;
    }
}
