// Stands in for the collection library's MutableScatterSet: elements and one metadata byte per slot (below 128 = held).
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class HashedObjectSet {
    private static final long EMPTY_WORD = 0x8080808080808080L;
    private static final int EMPTY = 0x80;
    private static final int DELETED = 0xFE;
    private static final int SENTINEL = 0xFF;
    public Object[] elements;
    public long[] metadata;
    private int size;
    private int used;

    public HashedObjectSet() {
        allocate(Integer.highestOneBit(Math.max(RegistryDefaults.DEFAULT.capacity, 1) * 2) - 1);
    }

    private void allocate(int capacity) {
        elements = new Object[capacity];
        // capacity bytes, the sentinel, and a last word that a scan never reads
        metadata = new long[(capacity + 15) / 8];
        Arrays.fill(metadata, EMPTY_WORD);
        setByte(capacity, SENTINEL);
        size = 0;
        used = 0;
    }

    private int getByte(int index) {
        return (int) (metadata[index >> 3] >>> ((index & 7) << 3)) & 0xFF;
    }

    private void setByte(int index, int value) {
        int shift = (index & 7) << 3;
        metadata[index >> 3] = (metadata[index >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    private int find(Object element) {
        int capacity = elements.length;
        int hash = Objects.hashCode(element) * 0x9E3779B9;
        for (int i = 0, index = (hash >>> 7) % capacity; i < capacity; i++, index = (index + 1) % capacity) {
            int b = getByte(index);
            if (b == EMPTY) {
                return -1;
            }
            if (b < 0x80 && Objects.equals(elements[index], element)) {
                return index;
            }
        }
        return -1;
    }

    public boolean contains(Object element) {
        return find(element) >= 0;
    }

    public boolean add(Object element) {
        if (find(element) >= 0) {
            return false;
        }
        if ((used + 1) * 8 > elements.length * 7) {
            Object[] old = elements;
            int[] bytes = new int[old.length];
            for (int i = 0; i < old.length; i++) {
                bytes[i] = getByte(i);
            }
            // The table grows to 2n+1 only when elements fill more than about half of it, and
            // otherwise is rebuilt at the same size to clear deleted slots; MutableScatterSet
            // keeps its size while elements fill at most 25/32 of a table wider than one group.
            allocate(size * 2 + 1 > old.length ? old.length * 2 + 1 : old.length);
            for (int i = 0; i < old.length; i++) {
                if (bytes[i] < 0x80) {
                    add(old[i]);
                }
            }
        }
        int capacity = elements.length;
        int hash = Objects.hashCode(element) * 0x9E3779B9;
        int index = (hash >>> 7) % capacity;
        while (getByte(index) < 0x80) {
            index = (index + 1) % capacity;
        }
        if (getByte(index) == EMPTY) {
            used++;
        }
        elements[index] = element;
        setByte(index, hash & 0x7F);
        size++;
        return true;
    }

    public boolean remove(Object element) {
        int index = find(element);
        if (index < 0) {
            return false;
        }
        elements[index] = null;
        setByte(index, DELETED);
        size--;
        return true;
    }

    public int size() {
        return size;
    }
}
