// Stands in for Compose UI's stringResource: a string of the app's resources.
package unnamed;

import android.content.Context;

public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String stringResource(int id, UiComposer composer) {
        return ((Context) composer.consume(UiComposer.LOCAL_CONTEXT)).getResources().getString(id);
    }
}
