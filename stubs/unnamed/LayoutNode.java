// Stands in for Compose UI's LayoutNode as focus search walks it: child layout nodes, the head of its modifier-node chain, its coordinates, owner, placement and pending relayout.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutNode {
    public final List<LayoutNode> children = new ArrayList<>();
    public final LayoutCoordinates coordinates;
    public final ModifierNode head;
    public final OwnerView owner;
    public boolean placed = true;
    /** Set when the node must be laid out again (requestRelayout). */
    public boolean layoutPending;

    /**
     * A layout node at left, top, right, bottom (root coordinates) under parent (null for the
     * root, which owner owns), carrying chain as its modifier nodes in order.
     */
    public LayoutNode(OwnerView owner, LayoutNode parent, float left, float top, float right, float bottom, ModifierNode... chain) {
        this.owner = parent != null ? parent.owner : owner;
        this.coordinates = new LayoutCoordinates(this, parent != null ? parent.coordinates : null, left, top, right, bottom);
        if (parent != null) {
            parent.children.add(this);
        }
        ModifierNode[] nodes = chain.length > 0 ? chain : new ModifierNode[] {new ModifierNode() { }};
        int aggregate = 0;
        for (int i = nodes.length - 1; i >= 0; i--) {
            ModifierNode node = nodes[i];
            node.child = i + 1 < nodes.length ? nodes[i + 1] : null;
            node.coordinator = coordinates;
            node.isAttached = this.owner != null;
            if (node instanceof DelegatingModifierNode) {
                for (ModifierNode d = ((DelegatingModifierNode) node).delegate; d != null; d = d.child) {
                    d.coordinator = coordinates;
                    d.isAttached = node.isAttached;
                }
            }
            aggregate |= node.kindSet;
            node.aggregateChildKindSet = aggregate;
        }
        this.head = nodes[0];
    }

    public boolean isAttached() {
        return owner != null;
    }

    public boolean isPlaced() {
        return placed;
    }

    public void invalidateLayout() {
        layoutPending = true;
    }
}
