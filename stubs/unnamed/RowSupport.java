// Stands in for Compose foundation-layout's rowMeasurePolicy.
package unnamed;

/**
 * Uses only the arrangement's space, unlike Compose's aligning policy.
 */
public final class RowSupport {
    private RowSupport() {
    }

    public static LayoutPolicy rowMeasurePolicy(SpacedArrangement arrangement, int verticalAlignment, UiComposer composer, int changed) {
        return new LayoutPolicy(LayoutPolicy.ROW, arrangement.space, verticalAlignment);
    }
}
