// Stands in for Compose foundation-layout's BoxScope.align: where a child sits in its box.
package androidx.compose.foundation.layout;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import unnamed.UiModifier;

public final class b {
    private b() {
    }

    /** Modifier.align(alignment), alignment as an android.view.Gravity value (UiConstants). */
    public static UiModifier a(UiModifier modifier, int alignment) {
        return modifier.then(view -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            FrameLayout.LayoutParams aligned = params == null
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new FrameLayout.LayoutParams(params);
            aligned.gravity = alignment;
            view.setLayoutParams(aligned);
        });
    }
}
