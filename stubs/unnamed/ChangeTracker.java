// Stands in for Room's InvalidationTracker: tells observers when a table they watch has changed (and keeps a last content change).
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ChangeTracker {
    /** Told the names of the changed tables that it watches. */
    public interface Observer {
        void onTablesChanged(Set<String> tables);
    }

    public final ChangeTrackerCore core;
    public final Object syncLock = new Object();
    /** The last content change told to it (also a plain change tracker's role). */
    public final MutableValueState<ValueChange> lastChange = new MutableValueState<>(null);
    private final Map<Observer, String[]> observers = new LinkedHashMap<>();

    public ChangeTracker(String... tableNames) {
        this.core = new ChangeTrackerCore(tableNames, true);
    }

    /** Watches tables over the given connection, which must be the database's open one. */
    public void addObserver(DbConnection connection, String[] tables, Observer observer) {
        core.startTracking(connection, tables);
        synchronized (syncLock) {
            observers.put(observer, tables);
        }
    }

    public void removeObserver(Observer observer) {
        synchronized (syncLock) {
            observers.remove(observer);
        }
    }

    /** Reads and clears the change marks, then tells each observer that watches a changed table. */
    public void refresh(DbConnection connection) {
        // Runs only when called, while Room's InvalidationTracker refreshes on its own after each
        // write transaction ends.
        Set<String> changed = core.takeChangedTables(connection);
        if (changed.isEmpty()) {
            return;
        }
        Map<Observer, String[]> current;
        synchronized (syncLock) {
            current = new LinkedHashMap<>(observers);
        }
        for (Map.Entry<Observer, String[]> entry : current.entrySet()) {
            Set<String> seen = new LinkedHashSet<>();
            for (String table : entry.getValue()) {
                for (String name : changed) {
                    if (name.equalsIgnoreCase(table)) {
                        seen.add(name);
                    }
                }
            }
            if (!seen.isEmpty()) {
                entry.getKey().onTablesChanged(seen);
            }
        }
    }
}
