/*
 * Function with two modes chosen by kind. Kind 0 creates a read-only snapshot with a fresh id from
 * the shared counter. Any other kind divides a long value by 1,000,000 and passes the result to
 * the inner function.
 */
package unnamed;

public final class TimestampFunction implements ListenerMarker {
    public final int kind;
    public final ListenerMarker inner;

    public TimestampFunction(ListenerMarker block, int kind) {
        this.kind = kind;
        this.inner = block;
    }

    @Override // unnamed.ListenerMarker
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                SnapshotIdSet source = (SnapshotIdSet) value;
                long id;
                // The counter is read and incremented under the shared lock, so two threads never
                // receive the same id.
                synchronized (IdCounter.lock) {
                    id = IdCounter.nextId++;
                }
                return new ReadonlySnapshot(id, source, this.inner);
            default:
                long longValue = ((Number) value).longValue();
                // Integer division truncates toward zero, so 2,999,999 becomes 2 and -1,500,000
                // becomes -1.
                return this.inner.invoke(Long.valueOf(longValue / 1000000));
        }
    }
}
