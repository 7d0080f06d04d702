// Stands in for Compose UI's graphicsLayer(block) modifier: runs the block on a fresh layer scope and gives its properties to the view.
package androidx.compose.ui.graphics;

import kotlin.jvm.functions.Function1;
import unnamed.GraphicsLayerScope;
import unnamed.UiModifier;
import unnamed.Velocity;

public final class a {
    private a() {
    }

    public static UiModifier a(UiModifier modifier, Function1 block) {
        return modifier.then(view -> {
            GraphicsLayerScope scope = new GraphicsLayerScope();
            // Before layout this size is 0, unlike Compose's layer size.
            scope.packedSize = Velocity.pack(view.getWidth(), view.getHeight());
            block.invoke(scope);
            scope.applyTo(view);
        });
    }
}
