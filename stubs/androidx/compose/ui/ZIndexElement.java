// Stands in for Compose UI's zIndex modifier: the view's elevation order among its siblings.
package androidx.compose.ui;

import android.view.View;
import unnamed.UiModifier;

public final class ZIndexElement implements UiModifier {
    public final float zIndex;

    public ZIndexElement(float zIndex) {
        this.zIndex = zIndex;
    }

    @Override
    public void applyTo(View view) {
        view.setZ(zIndex);
    }
}
