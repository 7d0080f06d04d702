// Stands in for Compose UI's PathBuilder (also Characteristics): collects a vector path's nodes.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VectorPathBuilder {
    public final List<PathNode> nodes = new ArrayList<>(32);

    /**
     * Stores a generic node keyed by its command letter, where Compose's PathBuilder adds typed
     * PathNode subclasses; only moveTo adds a typed node here. These methods also return nothing,
     * where PathBuilder's return the builder for chaining.
     */
    private void add(char command, float... arguments) {
        nodes.add(new PathNode(command, arguments));
    }

    public void moveTo(float x, float y) {
        nodes.add(new PathNode.MoveTo(x, y));
    }

    public void lineTo(float x, float y) {
        add('L', x, y);
    }

    public void lineToRelative(float dx, float dy) {
        add('l', dx, dy);
    }

    public void horizontalLineTo(float x) {
        add('H', x);
    }

    public void horizontalLineToRelative(float dx) {
        add('h', dx);
    }

    public void verticalLineTo(float y) {
        add('V', y);
    }

    public void verticalLineToRelative(float dy) {
        add('v', dy);
    }

    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        add('C', x1, y1, x2, y2, x3, y3);
    }

    public void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        add('S', x1, y1, x2, y2);
    }

    public void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        add('s', dx1, dy1, dx2, dy2);
    }

    public void close() {
        add('Z');
    }

    // MiscUtilsKt's names for the relative and smooth commands.

    public void horizontalLineBy(float dx) {
        horizontalLineToRelative(dx);
    }

    public void verticalLineBy(float dy) {
        verticalLineToRelative(dy);
    }

    public void lineBy(float dx, float dy) {
        lineToRelative(dx, dy);
    }

    public void curveBy(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void smoothCurveTo(float x1, float y1, float x2, float y2) {
        reflectiveCurveTo(x1, y1, x2, y2);
    }
}
