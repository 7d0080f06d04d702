// Stands in for Material 3's Surface: a box with the modifier and a background colour, holding its content.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SurfaceSupport {
    private SurfaceSupport() {
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content). */
    public static void surface(UiModifier modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Function2 content, UiComposer composer, int changed, int defaults) {
        UiModifier background = androidx.compose.foundation.a.a(modifier, color, shape);
        // contentColor and both elevations are ignored here. Material 3's Surface provides
        // contentColor as LocalContentColor and applies tonal and shadow elevation.
        Layouts.layout(composer, BoxSupport.boxMeasurePolicy(UiConstants.TOP_START, true), background,
                () -> content.invoke(composer, (changed >> 21) & 14));
    }
}
