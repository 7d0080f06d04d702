// Stands in for Material 3's ModalBottomSheet and rememberModalBottomSheetState: the sheet's content in a dialog shown while it is composed.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class BottomSheets {
    private BottomSheets() {
    }

    public static BottomSheetModel rememberState(UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerDefaults.EMPTY) {
            state = new BottomSheetModel();
            composer.updateRememberedValue(state);
        }
        return (BottomSheetModel) state;
    }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, sheetGesturesEnabled, shape, containerColor,
     * contentColor, scrimColor, dragHandle, contentWindowInsets, properties, content).
     */
    public static void show(Function0<?> onDismiss, Object modifier, BottomSheetModel sheetState, float sheetMaxWidth,
            boolean gesturesEnabled, Object shape, long containerColor, long contentColor, long scrimColor, Object dragHandle,
            Object contentWindowInsets, Object properties, Object content, UiComposer composer, int changed) {
        // Only onDismiss and content are used here; the sheet state, modifier, colors, shape, drag
        // handle and gestures are ignored, while Material's ModalBottomSheet applies all of them.
        DialogHost host = (DialogHost) NodeViews.start(composer, DialogHost::new);
        composer.set(onDismiss, (view, value) -> {
            ((DialogHost) view).onDismiss = (Function0<?>) value;
            return Unit.INSTANCE;
        });
        ((Function3) content).invoke(new ColumnScope(), composer, 6);
        composer.endNode();
        host.setShowing(true);
    }
}
