// Stands in for the Compose runtime's ReadonlySnapshot: a snapshot id, the ids it does not see and its read observer.
package unnamed;

public final class ReadonlySnapshot extends SnapshotHandle {
    public final SnapshotIdSet invalid;
    public final ListenerMarker readObserver;

    public ReadonlySnapshot(long id, SnapshotIdSet invalid, ListenerMarker readObserver) {
        super(id);
        this.invalid = invalid;
        this.readObserver = readObserver;
    }
}
