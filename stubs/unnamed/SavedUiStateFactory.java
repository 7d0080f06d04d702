// Stands in for the Compose runtime-saveable lambda that makes a new SaveableStateHolder (kind 23, the only kind the files make).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SavedUiStateFactory implements Function0<Object> {
    public SavedUiStateFactory(int kind) {
    }

    @Override
    public Object invoke() {
        return new SavedUiState(null);
    }
}
