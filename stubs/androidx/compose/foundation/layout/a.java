// Stands in for Compose foundation-layout's padding modifiers (PaddingKt): padding(horizontal, vertical).
package androidx.compose.foundation.layout;

import unnamed.Modifiers;
import unnamed.UiModifier;

public final class a {
    private a() {
    }

    /** Modifier.padding(horizontal, vertical). */
    public static UiModifier k(UiModifier modifier, float horizontal, float vertical) {
        return Modifiers.paddingOf(modifier, horizontal, vertical, horizontal, vertical);
    }
}
