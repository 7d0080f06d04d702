// Stands in for the Compose runtime's SnapshotIdSet: the ids a new snapshot must treat as invalid.
package unnamed;

import java.util.BitSet;

public final class SnapshotIdSet {
    public final BitSet ids = new BitSet();
}
