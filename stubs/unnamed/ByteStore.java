// Stands in for the owner of a byte-array LRU cache: its entry limit and the value it evicted last.
package unnamed;

public final class ByteStore {
    public final int maxEntries;
    public byte[] lastEvicted;

    public ByteStore(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
