// Stands in for Material3's API 33 adapter from its services-state listener to the platform's listener.
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class ListenerAdapters {
    private ListenerAdapters() {
    }

    public static AccessibilityManager.AccessibilityServicesStateChangeListener asServicesListener(ServicesStateListener listener) {
        return listener::onServicesStateChanged;
    }
}
