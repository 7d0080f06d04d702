// Stands in for Compose UI's vector defaults (also kn3, PathDefaults): the default path fill type.
package unnamed;

public final class VectorDefaults {
    /** PathFillType.NonZero. */
    public static final int defaultFillType = 0;

    private VectorDefaults() {
    }
}
