// Stands in for Material 3's Icon: an icon as a small placeholder picture carrying its content description and tint, with the description beside it as a word.
package unnamed;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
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
            TextView view = new TextView(context);
            // Every icon is a 24dp square here, a painter's included; Material 3 gives a painter
            // with an intrinsic size that size and falls back to 24dp only when it has none.
            int size = Modifiers.px(view, 24f);
            view.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setCompoundDrawablePadding(Modifiers.px(view, 4f));
            view.setTextSize(12f);
            return view;
        });
        composer.set(icon, (view, value) -> {
            ((TextView) view).setTag(value);
            // A vector icon shows as a solid dot in its tint: a placeholder for the drawn path.
            ((TextView) view).setCompoundDrawablesRelative(drawable != null ? (Drawable) drawable : dot(), null, null, null);
            fit((View) view);
            return Unit.INSTANCE;
        });
        composer.set(description, (view, value) -> {
            ((TextView) view).setContentDescription((CharSequence) value);
            ((TextView) view).setText((CharSequence) value);
            fit((View) view);
            return Unit.INSTANCE;
        });
        composer.set(color, (view, value) -> {
            ((TextView) view).setCompoundDrawableTintList(ColorStateList.valueOf(ColorValues.toArgb((Long) value)));
            ((TextView) view).setTextColor(ColorValues.toArgb((Long) value));
            return Unit.INSTANCE;
        });
        NodeViews.modifier(composer, ((defaults & 4) != 0 || modifier == null ? Modifiers.Default : modifier).then(IconViews::fit));
        composer.endNode();
    }

    /** The icon's size is its picture's; an icon with a word is as wide as both (again on a new picture, word or modifier). */
    private static void fit(View view) {
        TextView icon = (TextView) view;
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        Drawable picture = icon.getCompoundDrawablesRelative()[0];
        picture.setBounds(0, 0, params.height, params.height);
        icon.setCompoundDrawablesRelative(picture, null, null, null);
        if (icon.length() > 0) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    private static Drawable dot() {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFF000000);
        return dot;
    }
}
