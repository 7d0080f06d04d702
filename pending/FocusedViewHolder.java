package unnamed;

public final class FocusedViewHolder implements StateHolder {
    public final Host focusOwner;
    public State state;

    public FocusedViewHolder(Host delegatableNode) {
        this.focusOwner = delegatableNode;
        // state stays null after construction and must be assigned before it is read.
        State.DEFAULT.getClass();
    }
}
