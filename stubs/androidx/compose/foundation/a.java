// Stands in for Compose foundation's background and clickable modifiers (BackgroundKt, ClickableKt): a background colour, and a click listener on the view.
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;
import unnamed.ColorValues;
import unnamed.UiModifier;

public final class a {
    private a() {
    }

    /** Modifier.background(color, shape); the stand-in fills the view's bounds. */
    public static UiModifier a(UiModifier modifier, long color, Object shape) {
        return modifier.then(view -> view.setBackgroundColor(ColorValues.toArgb(color)));
    }

    /** Modifier.clickable(enabled, onClickLabel, onClick); mask bit 0 leaves enabled at true. A disabled view takes no click. */
    public static UiModifier d(UiModifier modifier, boolean enabled, String onClickLabel, Function0<?> onClick, int mask) {
        boolean on = (mask & 1) != 0 || enabled;
        return modifier.then(view -> {
            // onClickLabel goes unused here; Compose gives it to accessibility as the click label.
            view.setOnClickListener(on ? v -> onClick.invoke() : null);
            view.setClickable(on);
        });
    }
}
