// Stands in for Material3's services-state listener: the switch and voice access flags, read again when the enabled services change.
package unnamed;

import android.view.accessibility.AccessibilityManager;

public class ServicesStateListener {
    public final MutableValueState<Boolean> switchAccessEnabled = new MutableValueState<>(false);
    public final MutableValueState<Boolean> voiceAccessEnabled = new MutableValueState<>(false);

    public void onServicesStateChanged(AccessibilityManager manager) {
        switchAccessEnabled.setValue(AccessibilityStateTracker.switchAccessEnabled(manager));
        voiceAccessEnabled.setValue(AccessibilityStateTracker.voiceAccessEnabled(manager));
    }
}
