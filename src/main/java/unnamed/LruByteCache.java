/*
 * Keeps byte arrays in least-recently-used order and caps their count at the store's maxEntries.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruByteCache extends LinkedHashMap {
    public final ByteStore store;

    public LruByteCache(ByteStore byteStore) {
        // true selects access order, so reads move an entry to the end and the eldest entry is the
        // least recently used.
        super(1000, 0.75f, true);
        this.store = byteStore;
    }

    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry entry) {
        ByteStore byteStore = this.store;
        // Runs after each insert. The evicted array is kept in lastEvicted, replacing the previous
        // one.
        boolean evict = size() > byteStore.maxEntries;
        if (evict) {
            byteStore.lastEvicted = (byte[]) entry.getValue();
        }
        return evict;
    }
}
