// Stands in for Compose foundation's combinedClickable element as the document card uses it: click and long click on the view, and its selected state.
package androidx.compose.foundation;

import android.view.View;
import kotlin.jvm.functions.Function0;
import unnamed.UiModifier;

public final class c implements UiModifier {
    private final boolean selected;
    private final Function0<?> onClick;
    private final Function0<?> onLongClick;

    public c(boolean selected, Function0<?> onClick, Function0<?> onLongClick) {
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public void applyTo(View view) {
        view.setSelected(selected);
        view.setOnClickListener(v -> onClick.invoke());
        // This listener is always set and always consumes the long click; Compose's
        // combinedClickable takes no long clicks when onLongClick is null.
        view.setOnLongClickListener(v -> {
            onLongClick.invoke();
            return true;
        });
    }
}
