// Stands in for androidx.collection's MutableScatterSet in the layout that its readers scan: 8 control bytes a long, below 0x80 for a full slot.
package unnamed;

import java.util.Arrays;

public final class FlatSet {
    private static final long EMPTY_GROUP = 0x8080808080808080L;
    public final Object[] elements;
    public final long[] metadata;

    /** capacity is one less than a power of two; its slot's control byte is the end sentinel. */
    public FlatSet(int capacity) {
        elements = new Object[capacity];
        metadata = new long[(capacity + 15) / 8];
        clear();
    }

    public boolean add(Object element) {
        int capacity = elements.length;
        int hash = element.hashCode() * 0xcc9e2d51;
        for (int probe = 0, slot = (hash >>> 7) & capacity; probe < capacity; probe++, slot = (slot + 1) & capacity) {
            if (slot == capacity) {
                continue;
            }
            if (control(slot) < 0x80) {
                if (elements[slot].equals(element)) {
                    return false;
                }
            } else {
                elements[slot] = element;
                setControl(slot, hash & 0x7f);
                return true;
            }
        }
        // Throws once no free slot is found, where MutableScatterSet grows its table before it
        // fills.
        throw new IllegalStateException("FlatSet is full");
    }

    public void clear() {
        Arrays.fill(elements, null);
        Arrays.fill(metadata, EMPTY_GROUP);
        setControl(elements.length, 0xff);
    }

    private int control(int slot) {
        return (int) (metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xff;
    }

    private void setControl(int slot, int value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xffL << shift)) | ((long) value << shift);
    }
}
