// Stands in for Compose UI's ImageVector.Builder (also VectorIconBuilder): collects filled paths into a VectorIcon.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VectorBuilder {
    /** One filled path of an icon. */
    public static final class PathData {
        public final List<PathNode> nodes;
        public final SolidFill fill;

        PathData(List<PathNode> nodes, SolidFill fill) {
            this.nodes = nodes;
            this.fill = fill;
        }
    }

    private final String name;
    private final float viewportWidth;
    private final float viewportHeight;
    private final boolean autoMirror;
    private final ArrayList<PathData> paths = new ArrayList<>();
    private boolean built;

    /** (name, width, height, viewportWidth, viewportHeight, tint, tintBlendMode, autoMirror, defaults mask). */
    public VectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
            int tintBlendMode, boolean autoMirror, int defaults) {
        // Width, height, tint, tintBlendMode and the defaults mask are dropped here, unlike
        // ImageVector.Builder, which keeps the default size and tint on the built ImageVector.
        this.name = name;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.autoMirror = autoMirror;
    }

    /** ImageVector.Builder.addPath(nodes, fill = brush). */
    public static void addPath(VectorBuilder builder, List nodes, SolidFill fill) {
        if (builder.built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        builder.paths.add(new PathData(new ArrayList<PathNode>(nodes), fill));
    }

    public VectorIcon build() {
        if (built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        built = true;
        return new VectorIcon(name, viewportWidth, viewportHeight, autoMirror, Collections.unmodifiableList(paths));
    }
}
