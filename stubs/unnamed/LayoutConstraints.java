// Stands in for Compose UI's Constraints: min/max width and height packed in a long (16 bits each, 0xFFFF = unbounded).
package unnamed;

public final class LayoutConstraints {
    static final int INFINITY = 0xFFFF;
    public final long packed;

    public LayoutConstraints(long packed) {
        this.packed = packed;
    }

    public static long pack(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        // Compose's Constraints packs differently, with a two-bit tag and fields of unequal width.
        return ((long) minWidth << 48) | ((long) (maxWidth & INFINITY) << 32) | ((long) minHeight << 16) | (maxHeight & INFINITY);
    }

    public static int minWidth(long packed) {
        return (int) (packed >>> 48) & INFINITY;
    }

    public static int maxWidth(long packed) {
        return (int) (packed >>> 32) & INFINITY;
    }

    public static int minHeight(long packed) {
        return (int) (packed >>> 16) & INFINITY;
    }

    public static int maxHeight(long packed) {
        return (int) packed & INFINITY;
    }
}
