// Stands in for Compose UI's Alignment.Horizontal (Start, CenterHorizontally, End): an offset within a width.
package unnamed;

public final class HorizontalAlignment {
    /** -1 start, 0 center, 1 end (Alignment's bias). */
    public final float bias;

    public HorizontalAlignment(float bias) {
        this.bias = bias;
    }

    public int align(int size, int space, LayoutDirection direction) {
        float center = (space - size) / 2f;
        float resolved = direction == LayoutDirection.Ltr ? bias : -bias;
        return Math.round(center * (1 + resolved));
    }
}
