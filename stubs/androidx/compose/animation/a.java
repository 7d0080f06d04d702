// Stands in for Compose animation's animateContentSize: views change size at once, so the modifier is kept as it is.
package androidx.compose.animation;

import unnamed.UiModifier;

public final class a {
    private a() {
    }

    public static UiModifier j(UiModifier modifier, Object animationSpec) {
        // animationSpec is ignored here.
        return modifier;
    }
}
