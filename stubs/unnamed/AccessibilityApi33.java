// Stands in for Material3's API 33 accessibility calls.
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityApi33 {
    private AccessibilityApi33() {
    }

    public static void addServicesStateListener(AccessibilityManager manager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
        manager.addAccessibilityServicesStateChangeListener(listener);
    }
}
