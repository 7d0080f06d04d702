/*
 * Releases one slot of a SlotBuffer when disposed, clearing the slot only if it was not already
 * consumed and still holds this handle, then lets the buffer react to the freed slot.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class BufferSlotReleaser implements DisposableHandle {
    public final SlotBuffer buffer;
    public final long index;
    public final Object element;
    public final SlotOwner owner;

    public BufferSlotReleaser(SlotBuffer buffer, long index, Object element, SlotOwner owner) {
        this.buffer = buffer;
        this.index = index;
        this.element = element;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        SlotBuffer buffer = this.buffer;
        // The lock on the buffer keeps the check and clear atomic; indices below headIndex are
        // already consumed, and masking with length minus one assumes a power-of-two array.
        synchronized (buffer) {
            if (this.index >= buffer.headIndex()) {
                Object[] slots = buffer.slots;
                // Only clear the slot while it still holds this handle
                if (slots[((int) this.index) & (slots.length - 1)] != this) {
                    return;
                }
                SlotArrays.storeAt(slots, this.index, SlotArrays.EMPTY_SLOT);
                buffer.onSlotReleased();
            }
        }
    }
}
