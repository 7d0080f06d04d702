// Stands in for Compose UI's findRootCoordinates.
package unnamed;

public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * This stub walks parent links only, whereas Compose then climbs to the outermost wrapping
     * coordinator.
     */
    public static LayoutCoordinates findRootCoordinates(LayoutCoordinates coordinates) {
        LayoutCoordinates root = coordinates;
        while (root.parent != null) {
            root = root.parent;
        }
        return root;
    }
}
