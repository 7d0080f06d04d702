// Stands in for Material 3's SheetState, as rememberModalBottomSheetState gives it.
package unnamed;

public final class BottomSheetModel {
    /** The sheet's anchored-draggable state. */
    public final Anchored layout = new Anchored();

    public static final class Anchored {
        /** The sheet's top offset in px; the dialog shows the sheet in place. */
        public Float offset = 0f;
    }
}
