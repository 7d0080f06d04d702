// Stands in for Compose text's TextLayoutResult as MiscUtilsKt reads it: the cursor rectangle at an offset.
package unnamed;

public interface LayoutInfo {
    Rect cursorRect(int offset);
}
