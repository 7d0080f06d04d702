// Stands in for Compose UI's FocusOwnerImpl as focus code reads it: the active focus target.
package unnamed;

public final class FocusOwnerState {
    public FocusTarget activeFocusTarget;
}
