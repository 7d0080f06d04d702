package unnamed;

public final class SlotPresenceCheck implements BeyondBoundsScope {
    public final BeyondBoundsOwner owner;
    public final ResultHolder holder;
    public final int index;

    public SlotPresenceCheck(BeyondBoundsOwner slotOwner, ResultHolder resultHolder, int i) {
        this.owner = slotOwner;
        this.holder = resultHolder;
        this.index = i;
    }

    @Override
    public final boolean hasMoreContent() {
        // The holder's value is read on every call, so it must be an Interval by then.
        return this.owner.containsSlot((Interval) this.holder.value, this.index);
    }
}
