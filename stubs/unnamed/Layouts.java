// Stands in for Compose UI's Layout as Material's containers use it: a PolicyLayout node with a policy, a modifier and content.
package unnamed;

import kotlin.jvm.functions.Function0;

final class Layouts {
    private Layouts() {
    }

    /** Emits a PolicyLayout with policy and modifier, runs content inside it and ends the node. */
    static PolicyLayout layout(UiComposer composer, LayoutPolicy policy, UiModifier modifier, Function0<?> content) {
        PolicyLayout layout = (PolicyLayout) NodeViews.start(composer, PolicyLayout::new);
        SharedOps.setNodeValue(composer, NodeSetters.setMeasurePolicy, policy);
        NodeViews.modifier(composer, modifier);
        content.invoke();
        composer.endNode();
        return layout;
    }
}
