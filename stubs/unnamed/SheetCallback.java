// Stands in for Material Components' bottom-sheet settling callback, made for its tracker.
package unnamed;

public class SheetCallback {
    public final int kind;
    public final Object tracker;

    public SheetCallback(int kind, Object tracker) {
        this.kind = kind;
        this.tracker = tracker;
    }
}
