// Stands in for Compose UI's LayoutModifierNode: a modifier node that takes part in its layout node's layout.
package unnamed;

public interface LayoutAwareNode {
}
