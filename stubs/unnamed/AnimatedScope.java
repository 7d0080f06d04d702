// Stands in for Compose animation's AnimatedVisibilityScope: the scope of the content a shared element moves between.
package unnamed;

public interface AnimatedScope {
}
