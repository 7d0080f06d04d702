// Stands in for the saveable-state lambda that asks a parent registry whether a value can be saved (any value, without a parent).
package unnamed;

public final class CanBeSavedCheck implements ListenerMarker {
    private final SlotRegistry parent;

    /** kind 26 is the only kind the files make. */
    public CanBeSavedCheck(int kind, SlotRegistry parent) {
        this.parent = parent;
    }

    @Override
    public Object invoke(Object value) {
        return parent == null || parent.contains(value);
    }
}
