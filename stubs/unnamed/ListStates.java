// Stands in for Compose foundation's rememberLazyListState.
package unnamed;

public final class ListStates {
    private ListStates() {
    }

    public static LazyListState remember(UiComposer composer) {
        // Not saveable across recreation, unlike Compose's rememberSaveable.
        Object state = composer.rememberedValue();
        if (state == ComposerDefaults.EMPTY) {
            state = new LazyListState();
            composer.updateRememberedValue(state);
        }
        return (LazyListState) state;
    }
}
