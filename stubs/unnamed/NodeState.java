// Stands in for Compose UI's FocusState (FocusStateImpl): active, active parent, captured or inactive; a new target starts inactive.
package unnamed;

public enum NodeState {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    public static final NodeState DEFAULT = Inactive;

    public boolean isFocused() {
        return this == Active || this == Captured;
    }
}
