// Stands in for Compose foundation's RoundedCornerShape: corners of a radius in dp (the stand-in keeps it; views are not clipped).
package unnamed;

public final class RoundedShape {
    public final float radius;

    public RoundedShape(float radius) {
        this.radius = radius;
    }
}
