/*
 * Static wrappers over WindowInsets.Builder. They create an empty builder or one seeded from
 * existing insets, and set the system gesture, mandatory system gesture and tappable element
 * insets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class WindowInsetsBuilders {
   public static WindowInsets.Builder createBuilder() {
      return new WindowInsets.Builder();
   }

   public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
      return new WindowInsets.Builder(insets);
   }

   public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setSystemGestureInsets(insets);
   }

   public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setMandatorySystemGestureInsets(insets);
   }

   public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
      builder.setTappableElementInsets(insets);
   }
}
