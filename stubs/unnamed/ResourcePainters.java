// Stands in for Compose UI's painterResource: a painter of a drawable of the app's resources, remembered per id.
package unnamed;

import android.content.Context;

public final class ResourcePainters {
    private ResourcePainters() {
    }

    public static ResourcePainter painterResource(int id, UiComposer composer) {
        boolean changed = composer.changedInt(id);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == ComposerDefaults.EMPTY) {
            Context context = (Context) composer.consume(UiComposer.LOCAL_CONTEXT);
            remembered = new ResourcePainter(id, context.getDrawable(id));
            composer.updateRememberedValue(remembered);
        }
        return (ResourcePainter) remembered;
    }
}
