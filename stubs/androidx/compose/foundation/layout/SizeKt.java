// Stands in for Compose foundation-layout's size modifiers (SizeKt): fillMaxWidth, fillMaxSize, size, width, height.
package androidx.compose.foundation.layout;

import unnamed.Modifiers;
import unnamed.UiModifier;

public final class SizeKt {
    /** Modifier.fillMaxWidth(). */
    public static final UiModifier a = view -> Modifiers.fill(view, true, false);
    /** Modifier.fillMaxSize(). */
    public static final UiModifier c = view -> Modifiers.fill(view, true, true);
    private SizeKt() {
    }

    /** Modifier.height(dp). */
    public static UiModifier c(UiModifier modifier, float height) {
        return Modifiers.sizeOf(modifier, -1f, height);
    }

    /** Modifier.size(dp). */
    public static UiModifier i(UiModifier modifier, float size) {
        return Modifiers.sizeOf(modifier, size, size);
    }

    /** Modifier.size(width, height). */
    public static UiModifier j(UiModifier modifier, float width, float height) {
        return Modifiers.sizeOf(modifier, width, height);
    }

    /** Modifier.width(dp). */
    public static UiModifier m(UiModifier modifier, float width) {
        return Modifiers.sizeOf(modifier, width, -1f);
    }
}
