// Stands in for Material 3's Text (also oe3.b, TextSupport.text, TextComposable.show): shows a text as a TextView.
package unnamed;

import android.widget.TextView;
import kotlin.Unit;

public final class TextViews {
    private TextViews() {
    }

    /** Emits a TextView holding text; the style arguments are left to the UI stand-in. */
    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style,
            UiComposer composer, int changed, int changed1, int defaults) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(() -> new TextView(composer.getContext()));
        } else {
            composer.useNode();
        }
        composer.set(text, (view, value) -> {
            ((TextView) view).setText((CharSequence) value);
            return Unit.INSTANCE;
        });
        composer.endNode();
    }
}
