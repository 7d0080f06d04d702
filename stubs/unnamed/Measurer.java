// Stands in for Compose foundation-layout's column measure policy: its horizontal alignment.
package unnamed;

public final class Measurer {
    public final HorizontalAlignment alignment;

    public Measurer(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }
}
