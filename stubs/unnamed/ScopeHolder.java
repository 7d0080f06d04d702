// Stands in for Compose foundation-layout's RowScope: the receiver of a button's content.
package unnamed;

/**
 * Empty, unlike Compose's RowScope, which gives its content weight and align modifiers.
 */
public class ScopeHolder {
}
