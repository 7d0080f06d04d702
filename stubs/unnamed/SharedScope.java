// Stands in for Compose animation's SharedTransitionScope.sharedElement: views do not animate between screens, so the element's key becomes the view's transition name.
package unnamed;

public interface SharedScope {
    static UiModifier sharedElement(SharedScope scope, Object state, AnimatedScope animatedScope) {
        // The animated scope is ignored here, unlike Compose, which uses its visibility to drive
        // the shared element.
        return view -> view.setTransitionName(String.valueOf(state));
    }
}
