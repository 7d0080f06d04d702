// Stands in for Compose UI's DrawScope: the canvas a layer records into, with the dp conversions and drawPath/drawCircle in their defaulted call forms.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public interface DrawScope extends Density {
    Canvas getCanvas();

    /** drawPath(path, brush, alpha, style): mask bit 4 defaults alpha to 1, bit 8 the style to a fill. */
    static void drawShape(DrawScope scope, Path path, SolidFill brush, float alpha, Object style, int mask) {
        scope.getCanvas().drawPath(path, paint(brush.color, (mask & 4) != 0 ? 1f : alpha, (mask & 8) != 0 ? null : style));
    }

    /** drawCircle(color, radius, center, style): mask bit 4 defaults the centre to the canvas's. */
    static void drawCircle(DrawScope scope, long color, float radius, long center, Object style, int mask) {
        Canvas canvas = scope.getCanvas();
        boolean middle = (mask & 4) != 0;
        // The default centre is the Android canvas's middle, where Compose uses the centre of the
        // DrawScope's size.
        canvas.drawCircle(middle ? canvas.getWidth() / 2f : Velocity.getX(center), middle ? canvas.getHeight() / 2f : Velocity.getY(center),
                radius, paint(color, 1f, style));
    }

    /** A paint of the color at alpha, stroked for a StrokeStyle, else filled. */
    static Paint paint(long color, float alpha, Object style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValues.toArgb(color));
        paint.setAlpha(Math.round(paint.getAlpha() * alpha));
        if (style instanceof StrokeStyle) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((StrokeStyle) style).width);
        }
        return paint;
    }
}
