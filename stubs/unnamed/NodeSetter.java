// Stands in for Compose UI's ComposeUiNode setters and the arrangement's start alignment: two-argument lambdas chosen by kind.
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeSetter implements Function2<Object, Object, Object> {
    /** The start alignment of a spaced arrangement: (size, layoutDirection) to offset 0. */
    public static final NodeSetter alignmentFunction = new NodeSetter(4);
    /** A composable body (composer, changed) that shows nothing: ModifierDefaults' shared content. */
    public static final NodeSetter emptyContent = new NodeSetter(5);

    private final int kind;

    NodeSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        switch (kind) {
            case 0:
                ((PolicyLayout) node).setPolicy((LayoutPolicy) value);
                return Unit.INSTANCE;
            case 3:
                Modifiers.applyFresh((UiModifier) value, (View) node);
                return Unit.INSTANCE;
            case 4:
                return 0;
            default:
                // Locals and the composite key hash have no view setting; the empty content emits nothing.
                return Unit.INSTANCE;
        }
    }
}
