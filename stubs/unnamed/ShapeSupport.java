// Stands in for Compose foundation's RoundedCornerShape(dp) (also ShapeFactory.rounded).
package unnamed;

public final class ShapeSupport {
    private ShapeSupport() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
