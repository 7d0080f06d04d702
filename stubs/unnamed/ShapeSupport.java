// Stands in for Compose foundation's shapes: RoundedCornerShape(dp) (also ShapeFactory.rounded), RoundedCornerShape(50%), CircleShape and RectangleShape (also BasicShapes.rectangle).
package unnamed;

public final class ShapeSupport {
    public static final RoundedShape rectangle = new RoundedShape(0f);
    /** CircleShape: fully rounded corners. */
    public static final RoundedShape circle = new RoundedShape(Float.POSITIVE_INFINITY);
    private ShapeSupport() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }

    /** RoundedCornerShape(50%). */
    public static RoundedShape fullyRounded() {
        return circle;
    }
}
