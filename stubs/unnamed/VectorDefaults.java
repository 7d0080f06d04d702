// Stands in for Compose UI's vector defaults (also PathDefaults): the default path fill type.
package unnamed;

public final class VectorDefaults {
    /** PathFillType.NonZero. */
    public static final int defaultFillType = 0;

    private VectorDefaults() {
    }
}
