// Stands in for AndroidX core's ViewCompat.AccessibilityViewProperty: a view's accessibility property, through the framework or a view tag.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public abstract class PropertyAccessor {
    // The tag key used below the framework's SDK.
    public int tagKey;
    public Class valueType;
    // The content-change type reported when the tag changes.
    public int contentChangeType;
    // The first SDK whose View holds the property itself.
    public int frameworkMinimumSdk;

    /**
     * Ignores its argument and sets no field, unlike AndroidX, whose constructor stores the tag
     * key, value type and framework SDK.
     */
    public PropertyAccessor(int unused) {
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public abstract boolean valuesDiffer(Object oldValue, Object newValue);

    public Object get(View view) {
        if (Build.VERSION.SDK_INT >= frameworkMinimumSdk) {
            return getValue(view);
        }
        Object value = view.getTag(tagKey);
        return valueType.isInstance(value) ? value : null;
    }

    public void set(View view, Object value) {
        if (Build.VERSION.SDK_INT >= frameworkMinimumSdk) {
            setValue(view, value);
        } else if (valuesDiffer(get(view), value)) {
            view.setTag(tagKey, value);
            if (view.isAttachedToWindow()) {
                AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
                event.setContentChangeTypes(contentChangeType);
                view.sendAccessibilityEventUnchecked(event);
            }
        }
    }
}
