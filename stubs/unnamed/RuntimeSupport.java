// Stands in for Compose ui-geometry's Float.toStringAsFixed(1), which the geometry types' toString use.
package unnamed;

public final class RuntimeSupport {
    private RuntimeSupport() {
    }

    /** The value rounded half up to one decimal. */
    public static String formatDecimal(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return Float.isNaN(value) ? "NaN" : value < 0 ? "-Infinity" : "Infinity";
        }
        float shifted = value * 10f;
        int whole = (int) shifted;
        return Float.toString((shifted - whole >= 0.5f ? whole + 1 : whole) / 10f);
    }
}
