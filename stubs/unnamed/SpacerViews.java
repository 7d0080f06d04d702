// Stands in for Compose foundation-layout's Spacer (also SpacerComposables.Spacer): an empty view sized by its modifier.
package unnamed;

import android.view.View;

public final class SpacerViews {
    private SpacerViews() {
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        NodeViews.start(composer, View::new);
        NodeViews.modifier(composer, modifier);
        composer.endNode();
    }
}
