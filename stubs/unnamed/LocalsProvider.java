// Stands in for the Compose runtime's CompositionLocalProvider: runs content with a local given a value.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LocalsProvider {
    private LocalsProvider() {
    }

    public static void provide(ProvidedValue value, Function2 content, UiComposer composer, int changed) {
        composer.startProvider(value);
        content.invoke(composer, (changed >> 3) & 14);
        composer.endProvider();
    }
}
