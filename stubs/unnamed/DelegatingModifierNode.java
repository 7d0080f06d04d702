// Stands in for Compose UI's DelegatingNode: a modifier node whose kinds come from the nodes it delegates to (linked through child).
package unnamed;

public class DelegatingModifierNode extends ModifierNode {
    public ModifierNode delegate;

    /** Delegates to nodes in order; this node takes their kinds. */
    public DelegatingModifierNode(ModifierNode... delegates) {
        for (int i = delegates.length - 1; i >= 0; i--) {
            delegates[i].child = delegate;
            delegate = delegates[i];
            kindSet |= delegates[i].kindSet;
        }
    }
}
