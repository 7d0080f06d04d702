// Stands in for Compose UI's FocusEventModifierNode: a node told each focus state it gets.
package unnamed;

public interface StateListener {
    void onStateChanged(NodeState state);
}
