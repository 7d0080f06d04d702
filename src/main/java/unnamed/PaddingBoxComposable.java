/*
 * A composable body that emits one spacer sized by the stored horizontal and vertical values, or
 * skips to the group end when the composer reports nothing to do.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingBoxComposable implements Function2 {
   public final float horizontalPadding;
   public final float verticalPadding;

   public PaddingBoxComposable(float horizontalPadding, float verticalPadding) {
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      UiComposer composer = (UiComposer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // The second argument is false only when the low two bits equal 2: changed 2 gives false,
      // while changed 3 or 0 gives true.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         float horizontal = this.horizontalPadding;
         float vertical = this.verticalPadding;
         SpacerViews.spacer(composer, androidx.compose.foundation.layout.SizeKt.j(Modifiers.Default, horizontal, vertical));
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
