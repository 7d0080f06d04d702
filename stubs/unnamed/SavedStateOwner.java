// Stands in for AndroidX SavedState's owner of a SavedStateRegistry, whose state DispatchTask kind 9 saves into a Bundle.
package unnamed;

import android.os.Bundle;

public final class SavedStateOwner {
    public final SavedRegistry registry;

    public SavedStateOwner(SavedRegistry registry) {
        this.registry = registry;
    }

    public interface SavedRegistry {
        void saveTo(Bundle bundle);
    }
}
