package unnamed;

public final class FocusedViewHolder implements StateHolder {
    public final OwnerView focusOwner;
    public NodeState state;

    public FocusedViewHolder(OwnerView delegatableNode) {
        this.focusOwner = delegatableNode;
        // state stays null after construction and must be assigned before it is read.
        NodeState.DEFAULT.getClass();
    }
}
