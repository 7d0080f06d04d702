// Stands in for Material 3's Button and TextButton: a clickable row holding the button's content.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class Buttons {
    private Buttons() {
    }

    public static void button(Function0<?> onClick, Function3 content, UiComposer composer) {
        // Draws no shape, color or minimum size, unlike Material's Button.
        UiModifier clickable = androidx.compose.foundation.a.d(androidx.compose.foundation.layout.PaddingKt.k(Modifiers.Default, 16f, 8f),
                true, null, onClick, 6);
        Layouts.layout(composer, new LayoutPolicy(LayoutPolicy.ROW, 8f, UiConstants.CENTER_VERTICALLY), clickable,
                () -> content.invoke(new ScopeHolder(), composer, 6));
    }
}
