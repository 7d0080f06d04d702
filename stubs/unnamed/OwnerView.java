// Stands in for Compose UI's Owner (AndroidComposeView, also called Host) as focus code reads it: its focus owner.
package unnamed;

public final class OwnerView {
    private final FocusOwnerState focusOwner = new FocusOwnerState();

    public FocusOwnerState getFocusOwner() {
        return focusOwner;
    }
}
