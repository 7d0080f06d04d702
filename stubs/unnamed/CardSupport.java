// Stands in for Material 3's Card: a column with the modifier holding its content.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class CardSupport {
    private CardSupport() {
    }

    /** Card(modifier, shape, colors, elevation, content). */
    public static void card(UiModifier modifier, Object shape, Object colors, Object elevation, Function3 content,
            UiComposer composer, int changed) {
        // Ignores shape, colors and elevation, which Material's Card draws.
        Layouts.layout(composer, new LayoutPolicy(LayoutPolicy.COLUMN, 0f, UiConstants.TOP_START), modifier,
                () -> content.invoke(new ColumnScope(), composer, (changed >> 9) & 112));
    }
}
