// Stands in for kotlinx-coroutines' internal SharedFlow buffer helpers (setBufferAt, NO_VALUE).
package unnamed;

public final class SlotArrays {
    /** Marks a slot whose value or emitter is gone. */
    public static final Object EMPTY_SLOT = new Object();

    private SlotArrays() {
    }

    /** Stores value at the ring buffer position of index; the array's length is a power of two. */
    public static void storeAt(Object[] slots, long index, Object value) {
        slots[((int) index) & (slots.length - 1)] = value;
    }
}
