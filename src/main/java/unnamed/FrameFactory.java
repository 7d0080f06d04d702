/*
 * Builds a frame outline from a value, layout direction and density.
 */
package unnamed;

public interface FrameFactory {
    public FrameOutline createFrame(long value, LayoutDirection direction, Density density);
}
