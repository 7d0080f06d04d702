// Stands in for Compose UI's PathNode: one command of a vector path and its arguments.
package unnamed;

import java.util.Arrays;

/**
 * Nodes compare by identity in this stub, where Compose's data-class nodes compare by their
 * values.
 */
public class PathNode {
    /** The SVG path command letter (lower case for relative commands). */
    public final char command;
    public final float[] arguments;

    public PathNode(char command, float... arguments) {
        this.command = command;
        this.arguments = arguments;
    }

    @Override
    public String toString() {
        return command + Arrays.toString(arguments);
    }

    public static final class MoveTo extends PathNode {
        public MoveTo(float x, float y) {
            super('M', x, y);
        }
    }

    public static final class RelativeMoveTo extends PathNode {
        public RelativeMoveTo(float dx, float dy) {
            super('m', dx, dy);
        }
    }

    public static final class RelativeArcTo extends PathNode {
        public RelativeArcTo(float horizontalRadius, float verticalRadius, float theta, boolean largeArc, boolean sweep,
                float dx, float dy) {
            super('a', horizontalRadius, verticalRadius, theta, largeArc ? 1f : 0f, sweep ? 1f : 0f, dx, dy);
        }
    }
}
