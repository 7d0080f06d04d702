// Stands in for the unidentified library frame whose delegate makes a phase from its content (DispatchTask kind 8).
package unnamed;

public final class AnchorFrame {
    public final AnchorDelegate anchorDelegate;
    public Object content;

    public AnchorFrame(AnchorDelegate anchorDelegate) {
        this.anchorDelegate = anchorDelegate;
    }
}
