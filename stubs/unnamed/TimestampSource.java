// Stands in for the Compose runtime's SnapshotIdSet: the set of snapshot ids that a new snapshot does not see.
package unnamed;

public final class TimestampSource {
}
