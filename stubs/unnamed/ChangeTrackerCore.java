// Stands in for Room's TriggerBasedInvalidationTracker: triggers that mark changed tables in room_table_modification_log.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ChangeTrackerCore {
    public final boolean useTempTable;
    public final TrackerState state = new TrackerState();
    /** A table's id in the log is its position here. */
    final String[] tableNames;

    public ChangeTrackerCore(String[] tableNames, boolean useTempTable) {
        this.tableNames = tableNames;
        this.useTempTable = useTempTable;
    }

    private int tableId(String table) {
        for (int i = 0; i < tableNames.length; i++) {
            if (tableNames[i].equalsIgnoreCase(table)) {
                return i;
            }
        }
        throw new IllegalArgumentException("There is no table with name " + table);
    }

    /** Makes the log row and the insert, update and delete triggers for each table not yet tracked. */
    void startTracking(DbConnection connection, String[] tables) {
        state.lock.lock();
        try {
            if (!state.initialized) {
                throw new IllegalStateException("The change tracker's log table was not made; the database is not open");
            }
            for (String table : tables) {
                int id = tableId(table);
                // A table stays tracked for good here, while Room's tracker drops a table's
                // triggers once no observer watches it.
                if (!state.trackedTables.add(tableNames[id])) {
                    continue;
                }
                SqlStatement insert = connection.prepare("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)");
                try {
                    insert.bindLong(id, 1);
                    insert.step();
                } finally {
                    insert.close();
                }
                // Trigger names and bodies cannot take parameters; the table and its id come from the
                // database class, not from input.
                for (String operation : new String[] {"UPDATE", "DELETE", "INSERT"}) {
                    SQLite.execSQL(connection, "CREATE " + (useTempTable ? "TEMP " : "") + "TRIGGER IF NOT EXISTS `room_table_modification_trigger_"
                            + tableNames[id] + "_" + operation + "` AFTER " + operation + " ON `" + tableNames[id]
                            + "` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = " + id
                            + " AND invalidated = 0; END");
                }
            }
        } finally {
            state.lock.unlock();
        }
    }

    /** The tables marked changed since the last call; their marks are cleared. */
    Set<String> takeChangedTables(DbConnection connection) {
        Set<String> changed = new LinkedHashSet<>();
        state.lock.lock();
        try {
            if (!state.initialized || state.trackedTables.isEmpty()) {
                return changed;
            }
            SqlStatement select = connection.prepare("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1");
            try {
                while (select.step()) {
                    changed.add(tableNames[(int) select.getLong(0)]);
                }
            } finally {
                select.close();
            }
            if (!changed.isEmpty()) {
                SQLite.execSQL(connection, "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            }
            return changed;
        } finally {
            state.lock.unlock();
        }
    }
}
