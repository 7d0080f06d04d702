// Stands in for Compose foundation-layout's padding modifiers (PaddingKt): padding(all), padding(horizontal, vertical), padding(start, top, end, bottom).
package androidx.compose.foundation.layout;

import unnamed.Modifiers;
import unnamed.UiModifier;

public final class PaddingKt {
    private PaddingKt() {
    }

    /** Modifier.padding(all). */
    public static UiModifier j(UiModifier modifier, float all) {
        return Modifiers.paddingOf(modifier, all, all, all, all);
    }

    /** Modifier.padding(horizontal, vertical) with defaults: mask bit 0 horizontal, bit 1 vertical left at 0. */
    public static UiModifier l(UiModifier modifier, float horizontal, float vertical, int mask) {
        return k(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    /** Modifier.padding(start, top, end, bottom) with defaults: mask bits 0-3 leave a side at 0. */
    public static UiModifier n(UiModifier modifier, float start, float top, float end, float bottom, int mask) {
        return Modifiers.paddingOf(modifier, (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    /** Modifier.padding(horizontal, vertical). */
    public static UiModifier k(UiModifier modifier, float horizontal, float vertical) {
        return Modifiers.paddingOf(modifier, horizontal, vertical, horizontal, vertical);
    }
}
