// Stands in for Material Components' AbsoluteCornerSize, a corner size in pixels.
package unnamed;

public class AbsoluteCornerSize implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}
