// Stands in for kotlinx-coroutines' internal SharedFlowImpl buffer: values and queued emitters in a ring array.
package unnamed;

public class SlotBuffer {
    /** Ring array of values, then queued emitters; its length is a power of two. */
    public final Object[] slots;
    /** Index of the oldest slot still in use. */
    public long head;
    /** Slots in use from head on, the queued emitters last. */
    public int size;

    public SlotBuffer(int capacity) {
        slots = new Object[capacity];
    }

    public long headIndex() {
        return head;
    }

    /** Drops released slots from the tail (a released emitter no longer waits in the queue); called under the lock. */
    public void onSlotReleased() {
        while (size > 0 && slots[((int) (head + size - 1)) & (slots.length - 1)] == SlotArrays.EMPTY_SLOT) {
            size--;
            SlotArrays.storeAt(slots, head + size, null);
        }
    }
}
