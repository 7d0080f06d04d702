// Stands in for Compose UI's layout-node emission (ComposeUiNode, Layout): starts a node group whose node is an Android view, and applies a modifier to it.
package unnamed;

import android.content.Context;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeViews {
    private NodeViews() {
    }

    /** Starts a node group; its view is made by factory on the first pass and kept after. The caller ends it with endNode. */
    public static View start(UiComposer composer, Function1<Context, ? extends View> factory) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(() -> factory.invoke(composer.getContext()));
        } else {
            composer.useNode();
        }
        return (View) composer.getNode();
    }

    /** Applies modifier (null is the empty modifier) to the current node's view when it changed. */
    public static void modifier(UiComposer composer, UiModifier modifier) {
        composer.set(modifier == null ? Modifiers.Default : modifier, (view, value) -> {
            Modifiers.applyFresh((UiModifier) value, (View) view);
            return Unit.INSTANCE;
        });
    }
}
