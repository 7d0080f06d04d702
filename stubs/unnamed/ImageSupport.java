// Stands in for Compose foundation's Image(bitmap, contentDescription, modifier, contentScale): an ImageView showing the bitmap.
package unnamed;

import android.widget.ImageView;
import kotlin.Unit;

public final class ImageSupport {
    private ImageSupport() {
    }

    /**
     * The changed flags are ignored here, whereas the Compose Image uses them to skip work when
     * its arguments have not changed.
     */
    public static void image(BitmapWrapper bitmap, String description, UiModifier modifier, ImageView.ScaleType scale,
            UiComposer composer, int changed) {
        NodeViews.start(composer, ImageView::new);
        composer.set(bitmap, (view, value) -> {
            ((ImageView) view).setImageBitmap(((BitmapWrapper) value).bitmap);
            return Unit.INSTANCE;
        });
        composer.set(description, (view, value) -> {
            ((ImageView) view).setContentDescription((CharSequence) value);
            return Unit.INSTANCE;
        });
        composer.set(scale, (view, value) -> {
            ((ImageView) view).setScaleType((ImageView.ScaleType) value);
            return Unit.INSTANCE;
        });
        NodeViews.modifier(composer, modifier);
        composer.endNode();
    }
}
