// Stands in for Material 3's DropdownMenu and DropdownMenuItem: the menu's items in a dialog while it is expanded.
package unnamed;

import android.widget.TextView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class MenuSupport {
    private MenuSupport() {
    }

    /** DropdownMenu(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape, containerColor, tonalElevation, content). */
    public static void dropdownMenu(boolean expanded, Function0<?> onDismiss, UiModifier modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, Function3 content,
            UiComposer composer, int changed) {
        // Modifier, offset, scroll state, properties, shape, container colour and tonal elevation
        // are ignored here, while Material 3 applies them to its popup and surface.
        DialogHost host = (DialogHost) NodeViews.start(composer, DialogHost::new);
        composer.set(onDismiss, (view, value) -> {
            ((DialogHost) view).onDismiss = (Function0<?>) value;
            return Unit.INSTANCE;
        });
        composer.startReplaceGroup(expanded ? 1 : 0);
        if (expanded) {
            content.invoke(new ColumnScope(), composer, 6);
        }
        composer.endGroup(false);
        composer.endNode();
        host.setShowing(expanded);
    }

    /** DropdownMenuItem(text = { Text(text) }, onClick): a clickable row of text. */
    public static void dropdownMenuItem(String text, Function0<?> onClick, UiComposer composer) {
        UiModifier clickable = androidx.compose.foundation.a.d(androidx.compose.foundation.layout.PaddingKt.k(Modifiers.Default, 12f, 8f),
                true, null, onClick, 6);
        Layouts.layout(composer, new LayoutPolicy(LayoutPolicy.ROW, 0f, UiConstants.CENTER_VERTICALLY), clickable,
                () -> {
                    TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                });
    }
}
