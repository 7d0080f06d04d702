// Stands in for AndroidX core's AccessibilityNodeInfoCompat, over the platform node info.
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
