// Stands in for AndroidX Lifecycle's ViewModelProvider: one model per class in a store, made by a factory.
package unnamed;

public class ViewModelProvider {
    public final Store store;
    public final ModelFactory factory;
    public final CreationExtras extras;

    public ViewModelProvider(Store store, ModelFactory factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public <T extends ViewModelBase> T get(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModelBase model = store.get(key);
        if (!modelClass.isInstance(model)) {
            // Extras go unused here, unlike AndroidX, which passes them to the factory.
            model = factory.create(modelClass);
            store.put(key, model);
        }
        return modelClass.cast(model);
    }
}
