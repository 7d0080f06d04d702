// Stands in for Compose UI's ImageVector: a named vector icon, its viewport and its filled paths.
package unnamed;

import java.util.List;

/**
 * Has no default size, tint or group tree, unlike ImageVector.
 */
public final class VectorIcon {
    public final String name;
    public final float viewportWidth;
    public final float viewportHeight;
    public final boolean autoMirror;
    public final List<VectorBuilder.PathData> paths;

    VectorIcon(String name, float viewportWidth, float viewportHeight, boolean autoMirror, List<VectorBuilder.PathData> paths) {
        this.name = name;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.autoMirror = autoMirror;
        this.paths = paths;
    }
}
