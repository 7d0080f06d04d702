// Stands in for Compose UI's materializeModifier (the stand-in's modifiers need no composing, so the modifier is used as it is), Modifier.then of one element, and Material 3's IconButton.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static UiModifier materializeModifier(UiComposer composer, UiModifier modifier) {
        return modifier;
    }

    /** modifier.then(element). */
    public static UiModifier appendElement(UiModifier modifier, UiModifier element) {
        return modifier.then(element);
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, content): a clickable box 48dp high around content, as wide as it (an icon and its word). */
    public static void iconButton(Function0<?> onClick, UiModifier modifier, boolean enabled, Object colors,
            Object interactionSource, Function2 content, UiComposer composer, int changed, int defaults) {
        UiModifier base = (defaults & 2) != 0 || modifier == null ? Modifiers.Default : modifier;
        // colors and interactionSource are ignored here, whereas Material 3's IconButton clips to
        // a circle and provides its colors' content colour to content.
        UiModifier button = androidx.compose.foundation.a.d(androidx.compose.foundation.layout.SizeKt.c(base, 48f),
                (defaults & 4) != 0 || enabled, null, onClick, 6);
        Layouts.layout(composer, BoxSupport.boxMeasurePolicy(UiConstants.CENTER, false), button,
                () -> content.invoke(composer, (changed >> 18) & 14));
    }
}
