// Stands in for Material 3's LocalContentColor and ProvideContentColor: the colour that texts and icons take when given none.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentColors {
    public static final CompositionLocal LOCAL = new CompositionLocal(new PackedColor(ColorValues.black));

    private ContentColors() {
    }

    /** ProvideContentColor(color, content). */
    public static void provide(long color, Function2 content, UiComposer composer, int changed) {
        LocalsProvider.provide(LOCAL.provides(new PackedColor(color)), content, composer, (changed & 14) << 3);
    }

    /** The colour to use: color when given, else the provided content colour. */
    static long resolve(long color, UiComposer composer) {
        return ColorValues.isSpecified(color) ? color : ((PackedColor) composer.consume(LOCAL)).value;
    }
}
