// Stands in for Compose UI's Painter as painterResource makes it: a drawable of the app's resources.
package unnamed;

import android.graphics.drawable.Drawable;

public final class ResourcePainter {
    public final int id;
    public final Drawable drawable;

    ResourcePainter(int id, Drawable drawable) {
        this.id = id;
        this.drawable = drawable;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourcePainter && ((ResourcePainter) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
