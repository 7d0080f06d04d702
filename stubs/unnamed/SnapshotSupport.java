// Stands in for the Compose runtime's snapshot record access: one record per state, read observed, writes notified.
package unnamed;

public final class SnapshotSupport {
    public static final Object lock = IdCounter.lock;
    private static SnapshotHandle global;

    private SnapshotSupport() {
    }

    /** The record to read; a read while composing makes the reading scope observe the list. */
    public static Object readable(Object record, ObservableList state) {
        UiComposer.recordRead(state.readers);
        return record;
    }

    public static Object current(Object record) {
        return record;
    }

    public static SnapshotHandle currentSnapshot() {
        synchronized (lock) {
            if (global == null) {
                global = new SnapshotHandle(IdCounter.nextId++);
            }
            return global;
        }
    }

    public static Object writableRecord(Object record, ObservableList state, SnapshotHandle snapshot) {
        // Unlike Compose, which may copy the record for the writing snapshot, this returns the one
        // shared record.
        return record;
    }

    /** Tells the scopes that read state that it was written. */
    public static void notifyWrite(SnapshotHandle snapshot, ObservableList state) {
        UiComposer.invalidateAll(state.readers);
    }
}
