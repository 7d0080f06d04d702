// Stands in for the Compose runtime's SlotWriter: finds an anchored group in the composition's groups.
package unnamed;

public final class SlotWriter {
    private final UiComposer.Group root;

    public SlotWriter(UiComposer.Group root) {
        this.root = root;
    }

    /** The anchored group's depth from the root, or -1 when it is no longer in this composition. */
    public int encode(Anchor anchor) {
        int depth = 0;
        for (UiComposer.Group g = anchor.group; g != null; g = g.parent) {
            if (g == root) {
                return depth;
            }
            if (g.parent != null && !g.parent.children.contains(g)) {
                return -1;
            }
            depth++;
        }
        return -1;
    }

    /** Makes sure the group found by encode is still there. */
    public void append(int location) {
        if (location < 0) {
            throw new IllegalStateException("The anchored group is not in the composition");
        }
    }
}
