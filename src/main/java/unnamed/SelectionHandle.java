/*
 * Declares three enum constants with ordinals 0 to 2, in the order Cursor, SelectionStart,
 * SelectionEnd.
 */
package unnamed;

public enum SelectionHandle {
    Cursor,
    SelectionStart,
    SelectionEnd
}
