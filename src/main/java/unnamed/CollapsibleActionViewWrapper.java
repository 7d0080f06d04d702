/*
 * Wraps a view implementing CollapsibleActionView in a FrameLayout built on that view's context.
 * The cast runs before addView, so any other view throws ClassCastException.
 */
package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionViewWrapper extends FrameLayout implements CollapsibleHost {
   public final CollapsibleActionView actionView;

   public CollapsibleActionViewWrapper(final View view) {
      super(view.getContext());
      this.actionView = (CollapsibleActionView)view;
      this.addView(view);
   }
}
