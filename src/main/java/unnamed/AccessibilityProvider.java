/*
 * Looks up the platform accessibility service from the given context once, at construction, and
 * keeps it as a final field.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityProvider implements AccessibilityCallback {
    public final AccessibilityManager accessibilityManager;

    public AccessibilityProvider(Context context) {
        Object systemService = context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // getClass() throws NullPointerException if the context returns no accessibility service,
        // so construction fails instead of storing null.
        systemService.getClass();
        this.accessibilityManager = (AccessibilityManager) systemService;
    }
}
