// Stands in for Compose foundation-layout's WindowInsetsHolder's per-view map (read by the composables before they ask for the insets).
package unnamed;

import java.util.WeakHashMap;

public final class InsetsHolder {
    public static final WeakHashMap holders = new WeakHashMap();

    private InsetsHolder() {
    }
}
