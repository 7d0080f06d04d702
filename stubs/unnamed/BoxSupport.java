// Stands in for Compose foundation-layout's Box measure policy (maybeCachedBoxMeasurePolicy).
package unnamed;

public final class BoxSupport {
    private BoxSupport() {
    }

    public static LayoutPolicy boxMeasurePolicy(int alignment, boolean propagateMinConstraints) {
        // Ignores propagateMinConstraints, which Compose's Box honors.
        return new LayoutPolicy(LayoutPolicy.BOX, 0f, alignment);
    }
}
