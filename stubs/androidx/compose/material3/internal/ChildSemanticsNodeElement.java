// Stands in for Material3's childSemantics element; the view stand-in keeps no semantics tree, so it changes no view.
package androidx.compose.material3.internal;

import android.view.View;
import unnamed.UiModifier;

public final class ChildSemanticsNodeElement implements UiModifier {
    public final Object properties;

    public ChildSemanticsNodeElement(Object properties) {
        this.properties = properties;
    }

    @Override
    public void applyTo(View view) {
    }
}
