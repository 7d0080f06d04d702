// Stands in for Material 3's SheetState, as rememberModalBottomSheetState gives it.
package unnamed;

public final class BottomSheetModel {
}
