// Stands in for Compose UI's Modifier: a chain of settings applied to the view that a composable emits.
package unnamed;

import android.view.View;

public interface UiModifier {
    /** Applies this modifier's settings to view. */
    void applyTo(View view);

    /** This modifier, then other. */
    default UiModifier then(UiModifier other) {
        if (other == null || other == Modifiers.Default) {
            return this;
        }
        if (this == Modifiers.Default) {
            return other;
        }
        UiModifier outer = this;
        return view -> {
            outer.applyTo(view);
            other.applyTo(view);
        };
    }
}
