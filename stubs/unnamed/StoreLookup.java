// Stands in for the unidentified library lookup of a key in a store (DispatchTask kind 6).
package unnamed;

public final class StoreLookup {
    public final KeyedStore store;
    public final Object key;

    public StoreLookup(KeyedStore store, Object key) {
        this.store = store;
        this.key = key;
    }

    public interface KeyedStore {
        Object find(Object key);
    }
}
