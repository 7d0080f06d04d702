// Stands in for Compose UI's FocusTargetNode: a modifier node of the focus kind with a focus state.
package unnamed;

public class FocusTarget extends ModifierNode {
    /** The focus-target kind bit. */
    public static final int KIND = 0x400;
    public NodeState focusState = NodeState.Inactive;

    public FocusTarget() {
        kindSet = KIND;
    }

    public NodeState focusState() {
        return focusState;
    }
}
