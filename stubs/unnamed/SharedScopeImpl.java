// Stands in for Compose animation's SharedTransitionScopeImpl: rememberSharedContentState(key) keeps the key.
package unnamed;

public class SharedScopeImpl implements SharedScope {
    public Object rememberContentState(Object key, UiComposer composer) {
        return key;
    }
}
