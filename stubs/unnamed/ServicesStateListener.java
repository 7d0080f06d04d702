// Stands in for Material3's services-state listener: the switch and voice access flags, read again when the enabled services change.
package unnamed;

import android.view.accessibility.AccessibilityManager;

public class ServicesStateListener {
    public final MutableValueState<Boolean> primaryFlag = new MutableValueState<>(false);
    public final MutableValueState<Boolean> secondaryFlag = new MutableValueState<>(false);

    public void onServicesStateChanged(AccessibilityManager manager) {
        primaryFlag.setValue(AccessibilityStateTracker.switchAccessEnabled(manager));
        secondaryFlag.setValue(AccessibilityStateTracker.voiceAccessEnabled(manager));
    }
}
