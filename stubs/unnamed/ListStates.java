// Stands in for Compose foundation's rememberLazyListState.
package unnamed;

public final class ListStates {
    private ListStates() {
    }

    public static PageLoader remember(UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerDefaults.EMPTY) {
            state = new PageLoader();
            composer.updateRememberedValue(state);
        }
        return (PageLoader) state;
    }
}
