// Stands in for Material3's childSemantics element: a properties block that is a function sets semantics on the view.
package androidx.compose.material3.internal;

import android.view.View;
import kotlin.jvm.functions.Function1;
import unnamed.SemanticsReceiver;
import unnamed.UiModifier;

public final class ChildSemanticsNodeElement implements UiModifier {
    public final Object properties;

    public ChildSemanticsNodeElement(Object properties) {
        this.properties = properties;
    }

    @Override
    public void applyTo(View view) {
        if (properties instanceof Function1) {
            ((Function1<Object, Object>) properties).invoke(new SemanticsReceiver(view));
        }
    }
}
