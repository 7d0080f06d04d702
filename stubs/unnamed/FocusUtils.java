// Stands in for Compose UI's two-dimensional focus search: the nearest focusable below a node in a direction from the focused rect.
package unnamed;

public final class FocusUtils {
    /** FocusDirection values: Left, Right, Up, Down. */
    public static final int LEFT = 3, RIGHT = 4, UP = 5, DOWN = 6;

    private FocusUtils() {
    }

    /** Hands onFound the nearest focusable child of node lying wholly in direction from focusedRect: its answer, or false when there is none. */
    public static boolean findNearest(int direction, FocusFoundCallback onFound, FocusTarget node, Rect focusedRect) {
        FocusTarget best = null;
        float bestDistance = Float.MAX_VALUE;
        for (FocusTarget candidate : NodeUtils.focusChildren(node)) {
            if (!NodeUtils.isFocusable(candidate)) {
                continue;
            }
            Rect rect = LayoutUtils.findRootCoordinates(candidate.coordinator).localBoundingBoxOf(candidate.coordinator, false);
            float major;
            float minor;
            // Only rects wholly past the focused edge count, and the nearest wins; Compose also
            // takes rects that only partly pass that edge, and prefers those overlapping the
            // focused rect's beam.
            if (direction == LEFT && rect.right <= focusedRect.left) {
                major = focusedRect.left - rect.right;
                minor = (rect.top + rect.bottom - focusedRect.top - focusedRect.bottom) / 2;
            } else if (direction == RIGHT && rect.left >= focusedRect.right) {
                major = rect.left - focusedRect.right;
                minor = (rect.top + rect.bottom - focusedRect.top - focusedRect.bottom) / 2;
            } else if (direction == UP && rect.bottom <= focusedRect.top) {
                major = focusedRect.top - rect.bottom;
                minor = (rect.left + rect.right - focusedRect.left - focusedRect.right) / 2;
            } else if (direction == DOWN && rect.top >= focusedRect.bottom) {
                major = rect.top - focusedRect.bottom;
                minor = (rect.left + rect.right - focusedRect.left - focusedRect.right) / 2;
            } else {
                continue;
            }
            // The weighting of the two axes that Compose's focus search uses.
            float distance = 13 * major * major + minor * minor;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = candidate;
            }
        }
        return best != null && onFound.invoke(best);
    }
}
