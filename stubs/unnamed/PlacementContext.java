// Stands in for Compose UI's Placeable.PlacementScope: places a measured child at a position in its parent.
package unnamed;

public class PlacementContext {
    /** PlacementScope.place(placeable, x, y). */
    public static void place(PlacementContext context, Child child, int x, int y) {
        child.placeAt(x, y);
    }
}
