// Stands in for Material3's touch-exploration listener: whether touch exploration is on.
package unnamed;

import android.view.accessibility.AccessibilityManager;

public class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final MutableValueState<Boolean> enabledState = new MutableValueState<>(false);

    @Override
    public void onTouchExplorationStateChanged(boolean enabled) {
        enabledState.setValue(enabled);
    }
}
