// Stands in for Compose UI's LineHeightStyle (alignment and trim) as a text style option.
package unnamed;

public final class StyleOption {
    public final int alignment;
    public final StyleMode mode;

    public StyleOption(int alignment, StyleMode mode) {
        this.alignment = alignment;
        this.mode = mode;
    }
}
