// Stands in for Compose foundation-layout's WindowInsetsHolder.current(): the window's inset types, as android.view.WindowInsets type masks.
package unnamed;

import android.view.WindowInsets;

public final class InsetsAccess {
    private static final InsetsAccess INSTANCE = new InsetsAccess();

    /** WindowInsets.safeContent: the system bars, the display cutout and the keyboard. */
    public final int contentInsets = WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout() | WindowInsets.Type.ime();

    private InsetsAccess() {
    }

    public static InsetsAccess current(UiComposer composer) {
        return INSTANCE;
    }
}
