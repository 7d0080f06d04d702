// Stands in for Material 3's Text (also TextSupport.text, TextComposable.show): shows a text as a TextView with its colour, weight, style and max lines.
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import kotlin.Unit;

public final class TextViews {
    private TextViews() {
    }

    /**
     * Emits a TextView holding text. defaults has a set bit for each argument left at its default, at the places of
     * Material 3's Text: 1 modifier, 2 color, 6 fontWeight, 10 textAlign, 12 overflow, 14 maxLines, 17 style.
     */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            UiComposer composer, int changed, int changed1, int defaults) {
        // letterSpacing, lineHeight, softWrap and minLines are ignored here, unlike Material 3's
        // Text, which applies them.
        TextStyleSpec textStyle = (defaults & (1 << 17)) != 0 || style == null ? TextStyleSpec.BASE : (TextStyleSpec) style;
        long textColor = ContentColors.resolve((defaults & 4) != 0 ? 0L : color, composer);
        if (ColorValues.isSpecified(textStyle.color) && (defaults & 4) != 0) {
            textColor = textStyle.color;
        }
        FontWeight weight = (defaults & (1 << 6)) != 0 || fontWeight == null ? textStyle.fontWeight : (FontWeight) fontWeight;
        int lines = (defaults & (1 << 14)) != 0 ? Integer.MAX_VALUE : maxLines;
        boolean ellipsis = (defaults & (1 << 12)) == 0 && overflow == 2;
        TextAlignment align = (defaults & (1 << 10)) != 0 || textAlign == null ? new TextAlignment(5) : (TextAlignment) textAlign;
        NodeViews.start(composer, TextView::new);
        composer.set(text, (view, value) -> {
            ((TextView) view).setText((CharSequence) value);
            return Unit.INSTANCE;
        });
        composer.set(textColor, (view, value) -> {
            ((TextView) view).setTextColor(ColorValues.toArgb((Long) value));
            return Unit.INSTANCE;
        });
        composer.set(weight, (view, value) -> {
            ((TextView) view).setTypeface(value == null ? Typeface.DEFAULT
                    : Typeface.create(Typeface.DEFAULT, ((FontWeight) value).weight, false));
            return Unit.INSTANCE;
        });
        // Only the style's font size is used here; Material 3's Text applies the fontSize argument
        // whenever it is specified.
        composer.set(textStyle.fontSize, (view, value) -> {
            if ((Float) value > 0f) {
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, (Float) value);
            }
            return Unit.INSTANCE;
        });
        composer.set(lines, (view, value) -> {
            ((TextView) view).setMaxLines((Integer) value);
            return Unit.INSTANCE;
        });
        composer.set(ellipsis, (view, value) -> {
            ((TextView) view).setEllipsize((Boolean) value ? TextUtils.TruncateAt.END : null);
            return Unit.INSTANCE;
        });
        composer.set(align, (view, value) -> {
            ((TextView) view).setGravity(((TextAlignment) value).gravity() | android.view.Gravity.CENTER_VERTICAL);
            return Unit.INSTANCE;
        });
        NodeViews.modifier(composer, (defaults & 2) != 0 ? null : (UiModifier) modifier);
        composer.endNode();
    }
}
