package unnamed;

public final class SlotPresenceCheck implements BeyondBoundsScope {
    public final BeyondBoundsOwner owner;
    public final ResultHolder holder;
    public final int index;

    public SlotPresenceCheck(BeyondBoundsOwner owner, ResultHolder holder, int index) {
        this.owner = owner;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final boolean hasMoreContent() {
        // The holder's value is read on every call, so it must be an Interval by then.
        return this.owner.hasMoreContent((Interval) this.holder.value, this.index);
    }
}
