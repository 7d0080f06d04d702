// Stands in for Compose UI's Color values and the page cards' colours: colours packed in a long, sRGB ARGB in the high 32 bits.
package unnamed;

public final class ColorValues {
    /** Color.Black. */
    public static final long black = pack(0xFF000000);
    /** The border of a page being dragged. */
    public static final long highlight = pack(0xFF2196F3);
    /** The tint of a page's load error icon. */
    public static final long errorTint = pack(0xFFB3261E);
    /** The background of a page card. */
    public static final long cardBackground = pack(0xFFF3F3F3);
    /** Color.Unspecified. */
    public static final long unspecified = 16L;

    private ColorValues() {
    }

    /** Color(argb). */
    public static long pack(int argb) {
        return ((long) argb) << 32;
    }

    /** Color.toArgb(). */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    /** Color.copy(alpha = alpha). */
    public static long withAlpha(float alpha, long color) {
        return pack((Math.round(alpha * 255) << 24) | (toArgb(color) & 0xFFFFFF));
    }

    /** True for a colour that was given: neither 0 (an unset argument) nor Unspecified. */
    public static boolean isSpecified(long color) {
        // Compose counts 0 (Color.Transparent's value) as specified, but this stub does not.
        return color != 0L && color != unspecified;
    }
}
