// Stands in for AndroidX core's AccessibilityNodeProviderCompat platform wrapper: hands the platform calls to the compat provider.
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * This stub has no findAccessibilityNodeInfosByText override, so the platform default returns null
 * where the AndroidX wrapper would ask the compat provider.
 */
public class NodeProviderWrapper extends AccessibilityNodeProvider {
    public final Holder3 provider;

    public NodeProviderWrapper(Holder3 provider) {
        this.provider = provider;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = provider.findTypeInfoByNumber(virtualViewId);
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo node = provider.findMatch(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return provider.handleBundle(virtualViewId, action, arguments);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        provider.onStatusUpdated(virtualViewId, new NodeInfo(info), extraDataKey, arguments);
    }
}
