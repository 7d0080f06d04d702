// Stands in for the Compose runtime's ReadonlySnapshot: a snapshot id, the ids it does not see and its read observer.
package unnamed;

public final class Timestamped extends SnapshotHandle {
    public final TimestampSource invalid;
    public final ListenerMarker readObserver;

    public Timestamped(long id, TimestampSource invalid, ListenerMarker readObserver) {
        super(id);
        this.invalid = invalid;
        this.readObserver = readObserver;
    }
}
