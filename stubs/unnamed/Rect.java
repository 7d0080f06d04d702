// Stands in for Compose geometry's Rect: left, top, right and bottom edges, and the zero rectangle.
package unnamed;

public final class Rect {
    public static final Rect ZERO = new Rect(0f, 0f, 0f, 0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
