// Stands in for Compose foundation's rememberLazyListState.
package unnamed;

public final class ListStates {
    private ListStates() {
    }

    public static ListScrollState remember(UiComposer composer) {
        Object state = composer.rememberedValue();
        if (state == ComposerDefaults.EMPTY) {
            state = new ListScrollState();
            composer.updateRememberedValue(state);
        }
        return (ListScrollState) state;
    }
}
