// Stands in for the Compose runtime's MutableSnapshot as it is made: a snapshot with its id, the ids it treats as invalid, and its read and write observers.
package unnamed;

public final class MutableSnapshot extends SnapshotHandle {
    public final SnapshotIdSet invalid;
    public final ListenerMarker readObserver;
    public final ListenerMarker writeObserver;

    public MutableSnapshot(long id, SnapshotIdSet invalid, ListenerMarker readObserver, ListenerMarker writeObserver) {
        super(id);
        this.invalid = invalid;
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
    }
}
