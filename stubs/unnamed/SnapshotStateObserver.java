// Stands in for the Compose runtime's SnapshotStateObserver: its scope maps and the queue of applied changes that drainChanges moves into them.
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class SnapshotStateObserver {
    public final Object lock = new Object();
    public boolean notifying;
    public final Scopes scopes = new Scopes();
    private final ConcurrentLinkedQueue<Set<?>> changes = new ConcurrentLinkedQueue<>();

    /** Queues the values changed by one applied snapshot. */
    public void notifyChanges(Set<?> changed) {
        changes.add(changed);
    }

    /** Moves every queued change into the scopes; true if any scope was invalidated. */
    public boolean drainChanges() {
        boolean any = false;
        Set<?> changed;
        while ((changed = changes.poll()) != null) {
            synchronized (lock) {
                for (int i = 0; i < scopes.size; i++) {
                    any |= ((ObservedScope) scopes.content[i]).recordInvalidation(changed);
                }
            }
        }
        return any;
    }

    /** The scope maps (the Compose runtime's MutableVector). */
    public static final class Scopes {
        public Object[] content = new Object[16];
        public int size;

        public void add(ObservedScope scope) {
            if (size == content.length) {
                content = java.util.Arrays.copyOf(content, size * 2);
            }
            content[size++] = scope;
        }
    }
}
