// Stands in for Compose UI's DrawScope: the canvas a layer records into.
package unnamed;

import android.graphics.Canvas;

public interface DrawScope {
    Canvas getCanvas();
}
