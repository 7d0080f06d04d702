// Stands in for AndroidX Lifecycle's ViewModelStore: view models by key, cleared together.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Store {
    private final Map<String, ViewModelBase> models = new LinkedHashMap<>();

    public ViewModelBase get(String key) {
        return models.get(key);
    }

    /** A model replaced under the same key is cleared. */
    public void put(String key, ViewModelBase model) {
        ViewModelBase old = models.put(key, model);
        // Unlike AndroidX's ViewModelStore, putting the same model again under its key does not
        // clear it.
        if (old != null && old != model) {
            old.clear();
        }
    }

    public void clear() {
        ArrayList<ViewModelBase> cleared = new ArrayList<>(models.values());
        models.clear();
        for (ViewModelBase model : cleared) {
            model.clear();
        }
    }
}
