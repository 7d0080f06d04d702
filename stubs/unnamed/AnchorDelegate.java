// Stands in for the unidentified library delegate that makes a phase of a frame's content (DispatchTask kind 8).
package unnamed;

public interface AnchorDelegate {
    Object createPhase(AnchorFrame frame, Object content);
}
