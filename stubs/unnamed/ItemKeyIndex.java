// Stands in for Compose foundation's lazy layout item provider as MiscUtilsKt reads it: the item count, the key at an index, and the index of a key.
package unnamed;

public interface ItemKeyIndex {
    int size();

    Object keyAt(int index);

    int indexOf(Object key);
}
