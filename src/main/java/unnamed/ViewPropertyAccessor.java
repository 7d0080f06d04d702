/*
 * One accessor class serves three view accessibility properties, selected by mode: 0 is the
 * heading flag, 1 is the state description, and any other value is screen-reader focusability.
 * getValue and setValue forward to ViewAccessibility, and valuesDiffer decides whether a change
 * counts.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends PropertyAccessor {
   public final int mode;

   public ViewPropertyAccessor(int tagKey, Class valueType, int contentChangeType, int frameworkMinimumSdk, int mode) {
      // tagKey, valueType, contentChangeType and frameworkMinimumSdk are superclass fields, filled
      // in after super(0).
      super(0);
      this.mode = mode;
      this.tagKey = tagKey;
      this.valueType = valueType;
      this.contentChangeType = contentChangeType;
      this.frameworkMinimumSdk = frameworkMinimumSdk;
   }

   @Override
   public final Object getValue(View view) {
      switch(this.mode) {
      case 0:
         return ViewAccessibility.isAccessibilityHeading(view);
      case 1:
         return ViewAccessibility.getStateDescription(view);
      default:
         return ViewAccessibility.isScreenReaderFocusable(view);
      }
   }

   @Override
   public final void setValue(View view, Object value) {
      switch(this.mode) {
      case 0:
         ViewAccessibility.setAccessibilityHeading(view, (Boolean)value);
         break;
      case 1:
         ViewAccessibility.setStateDescription(view, (CharSequence)value);
         break;
      default:
         ViewAccessibility.setScreenReaderFocusable(view, (Boolean)value);
      }

   }

   @Override
   public final boolean valuesDiffer(Object oldValue, Object newValue) {
      switch(this.mode) {
      case 0: {
         Boolean oldFlag = (Boolean)oldValue;
         Boolean newFlag = (Boolean)newValue;
         // null counts as false, so null and FALSE do not differ, while null and TRUE do.
         return (oldFlag != null && oldFlag) != (newFlag != null && newFlag);
      }
      case 1:
         // TextUtils.equals compares content and treats two nulls as equal.
         return !TextUtils.equals((CharSequence)oldValue, (CharSequence)newValue);
      default: {
         Boolean oldFlag = (Boolean)oldValue;
         Boolean newFlag = (Boolean)newValue;
         return (oldFlag != null && oldFlag) != (newFlag != null && newFlag);
      }
      }
   }
}
