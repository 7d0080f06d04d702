// Stands in for the lazy saveable-state holder's effect: a key in composition is not among the keys to drop; leaving adds it back.
package unnamed;

public final class RenderedKeyEffect implements ListenerMarker {
    private final SlotCache cache;
    private final Object key;

    /** kind 23 is the only kind the files make. */
    public RenderedKeyEffect(SlotCache cache, int kind, Object key) {
        this.cache = cache;
        this.key = key;
    }

    @Override
    public Object invoke(Object scope) {
        cache.renderedKeys.remove(key);
        return ((DisposableEffectScope) scope).onDispose(() -> cache.renderedKeys.add(key));
    }
}
