// Stands in for Compose UI's node helpers that focus code calls: requireOwner, requireLayoutNode, addLayoutNodeChildren, a vector pop, and visiting the focus targets just below a node.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NodeUtils {
    private NodeUtils() {
    }

    /** The layout node that node (a modifier node) sits on. */
    public static LayoutNode requireLayoutNode(LayoutAwareNode node) {
        return ((ModifierNode) node).coordinator.layoutNode;
    }

    public static OwnerView requireOwner(ModifierNode node) {
        OwnerView owner = node.coordinator != null ? node.coordinator.layoutNode.owner : null;
        if (owner == null) {
            Errors.illegalState("This node does not have an owner.");
        }
        return owner;
    }

    /** Pushes the chain heads of the node's child layout nodes, last first, so that popping takes them in order. */
    public static void addLayoutNodeChildren(NodeVector stack, ModifierNode node) {
        List<LayoutNode> children = node.coordinator.layoutNode.children;
        for (int i = children.size() - 1; i >= 0; i--) {
            stack.add(children.get(i).head);
        }
    }

    /** The last element, removed, or null when there is none. */
    public static ModifierNode pop(NodeVector vector) {
        if (vector == null || vector.size == 0) {
            return null;
        }
        return (ModifierNode) vector.removeAt(vector.size - 1);
    }

    /** The nearest focus targets below node (after it in its chain, else in its child layout nodes), in order. */
    public static List<FocusTarget> focusChildren(ModifierNode node) {
        List<FocusTarget> found = new ArrayList<>();
        NodeVector stack = new NodeVector(new Object[16]);
        if (node.child == null) {
            addLayoutNodeChildren(stack, node);
        } else {
            stack.add(node.child);
        }
        while (stack.size > 0) {
            ModifierNode current = pop(stack);
            ModifierNode candidate = current;
            while (candidate != null && !(candidate instanceof FocusTarget)) {
                candidate = candidate.child;
            }
            if (candidate != null) {
                found.add((FocusTarget) candidate);
            } else {
                addLayoutNodeChildren(stack, current);
            }
        }
        return found;
    }

    /** Attached, and on a placed layout node. */
    public static boolean isFocusable(FocusTarget target) {
        return target.isAttached && target.coordinator != null && target.coordinator.layoutNode.isPlaced();
    }
}
