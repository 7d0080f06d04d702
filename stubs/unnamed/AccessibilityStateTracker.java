// Stands in for Material3's accessibility-state listener: whether accessibility, touch exploration and the switch and voice access services are on.
package unnamed;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityStateTracker implements AccessibilityManager.AccessibilityStateChangeListener {
    public final MutableValueState<Boolean> enabledState = new MutableValueState<>(false);
    public final TouchExplorationListener touchExplorationListener;
    public final ServicesStateListener servicesListener;

    public AccessibilityStateTracker(boolean listenToTouchExploration, boolean listenToServices) {
        touchExplorationListener = listenToTouchExploration ? new TouchExplorationListener() : null;
        servicesListener = listenToServices ? new ServicesStateListener() : null;
    }

    @Override
    public void onAccessibilityStateChanged(boolean enabled) {
        enabledState.setValue(enabled);
    }

    public static boolean switchAccessEnabled(AccessibilityManager manager) {
        return serviceEnabled(manager, "SwitchAccess");
    }

    public static boolean voiceAccessEnabled(AccessibilityManager manager) {
        return serviceEnabled(manager, "VoiceAccess");
    }

    private static boolean serviceEnabled(AccessibilityManager manager, String name) {
        for (AccessibilityServiceInfo service : manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            String settings = service.getSettingsActivityName();
            if (settings != null && settings.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
