// Stands in for the Compose runtime's Snapshot: a numbered view of the state (here every snapshot sees the latest values).
package unnamed;

public class SnapshotHandle {
    public final long id;

    public SnapshotHandle(long id) {
        this.id = id;
    }
}
