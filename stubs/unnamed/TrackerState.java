// Stands in for the state of Room's trigger-based invalidation tracker: whether its log table exists, and which tables have triggers.
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class TrackerState {
    public final ReentrantLock lock = new ReentrantLock();
    /** Set once the modification log table has been made on the open connection. */
    public boolean initialized;
    /** Tables whose triggers write into the log; guarded by lock. */
    final Set<String> trackedTables = new HashSet<>();
}
