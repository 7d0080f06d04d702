// Stands in for Compose UI's ComposeUiNode.Companion: the layout node's constructor and setters.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class NodeSetters {
    public static final NodeSetter setMeasurePolicy = new NodeSetter(0);
    public static final NodeSetter setLocals = new NodeSetter(1);
    public static final NodeSetter setCompositeKeyHash = new NodeSetter(2);
    public static final NodeSetter setModifier = new NodeSetter(3);
    /** ComposeUiNode.Constructor: a PolicyLayout in the composition's context. */
    public static final Function0<Object> constructor = () -> new PolicyLayout(UiComposer.currentContext());
    /** ComposeUiNode.Companion. */
    public static final NodeSetters companion = new NodeSetters();

    private NodeSetters() {
    }
}
