// Stands in for Compose foundation's border modifier: a stroke of the brush's colour around the view (its foreground).
package androidx.compose.foundation;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import unnamed.ColorValues;
import unnamed.SolidFill;
import unnamed.UiModifier;

public final class BorderModifierNodeElement implements UiModifier {
    public final float width;
    public final SolidFill brush;
    public final Object shape;

    public BorderModifierNodeElement(float width, SolidFill brush, Object shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }

    @Override
    public void applyTo(View view) {
        // shape is ignored, so the stroke is always rectangular, where Compose's border follows
        // the shape.
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.round(width * view.getResources().getDisplayMetrics().density), ColorValues.toArgb(brush.color));
        view.setForeground(border);
    }
}
