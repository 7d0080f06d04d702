// Stands in for Compose UI's Constraints.offset: constraints grown (or shrunk) by a horizontal and a vertical amount.
package unnamed;

public final class ConstraintsUtil {
    private ConstraintsUtil() {
    }

    public static long offset(long packed, int horizontal, int vertical) {
        int maxWidth = LayoutConstraints.maxWidth(packed);
        int maxHeight = LayoutConstraints.maxHeight(packed);
        return LayoutConstraints.pack(Math.max(0, LayoutConstraints.minWidth(packed) + horizontal),
                maxWidth == LayoutConstraints.INFINITY ? maxWidth : Math.max(0, maxWidth + horizontal),
                Math.max(0, LayoutConstraints.minHeight(packed) + vertical),
                maxHeight == LayoutConstraints.INFINITY ? maxHeight : Math.max(0, maxHeight + vertical));
    }
}
