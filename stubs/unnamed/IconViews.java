// Stands in for Material 3's Icon (also k81.a/k81.b, IconView.show): an icon as a small placeholder view carrying its content description and tint.
package unnamed;

import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import kotlin.Unit;

public final class IconViews {
    private IconViews() {
    }

    /** Icon(imageVector, contentDescription, modifier, tint); defaults bit 2 = modifier, bit 3 = tint left out. */
    public static void vectorIcon(VectorIcon icon, String description, UiModifier modifier, long tint, UiComposer composer,
            int changed, int defaults) {
        show(icon, null, description, modifier, tint, composer, defaults);
    }

    /** Icon(painter, contentDescription, modifier, tint). */
    public static void painterIcon(ResourcePainter painter, String description, UiModifier modifier, long tint,
            UiComposer composer, int changed, int defaults) {
        show(painter, painter.drawable, description, modifier, tint, composer, defaults);
    }

    private static void show(Object icon, Object drawable, String description, UiModifier modifier, long tint,
            UiComposer composer, int defaults) {
        long color = ContentColors.resolve((defaults & 8) != 0 ? 0L : tint, composer);
        NodeViews.start(composer, context -> {
            ImageView view = new ImageView(context);
            int size = Modifiers.px(view, 24f);
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
            return view;
        });
        composer.set(icon, (view, value) -> {
            ((ImageView) view).setTag(value);
            // A vector icon shows as a solid dot in its tint: a placeholder for the drawn path.
            ((ImageView) view).setImageDrawable(drawable != null ? (Drawable) drawable : dot());
            return Unit.INSTANCE;
        });
        composer.set(description, (view, value) -> {
            ((ImageView) view).setContentDescription((CharSequence) value);
            return Unit.INSTANCE;
        });
        composer.set(color, (view, value) -> {
            ((ImageView) view).setImageTintList(ColorStateList.valueOf(ColorValues.toArgb((Long) value)));
            return Unit.INSTANCE;
        });
        NodeViews.modifier(composer, (defaults & 4) != 0 ? null : modifier);
        composer.endNode();
    }

    private static Drawable dot() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFF000000);
        return dot;
    }
}
