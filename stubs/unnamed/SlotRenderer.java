// Stands in for the Compose runtime-saveable SaveableStateHolder: content shown under a key keeps its saved state.
package unnamed;

public interface SlotRenderer {
    /** Shows content; what it saves is kept under key while key is out of the composition. */
    void render(Object key, ComposableLambdaHolder content, UiComposer composer, int changed);

    /** Drops the state kept under key. */
    void release(Object key);
}
