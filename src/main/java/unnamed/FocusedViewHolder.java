/*
 * Keeps the focus owner view and a mutable node state; the constructor only touches
 * NodeState.DEFAULT and leaves state null.
 */
package unnamed;

public final class FocusedViewHolder implements StateHolder {
    public final OwnerView focusOwner;
    public NodeState state;

    public FocusedViewHolder(OwnerView focusOwner) {
        this.focusOwner = focusOwner;
        NodeState.DEFAULT.getClass();
    }
}
