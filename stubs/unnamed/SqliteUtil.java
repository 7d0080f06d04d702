// Stands in for Room's statement, connection and string utilities (column lookup, last row id, placeholders).
package unnamed;

public final class SqliteUtil {
    private SqliteUtil() {
    }

    /** The index of the named result column, or -1 when the statement has none. */
    public static int getColumnIndex(SqlStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        for (int i = 0; i < count; i++) {
            if (quoted.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    public static int getColumnIndexOrThrow(SqlStatement statement, String name) {
        int index = getColumnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < statement.getColumnCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + names + "]");
    }

    /** The row id of the last insert on this connection, or -1 when the last statement changed no row. */
    public static long getLastInsertedRowId(DbConnection connection) {
        SqlStatement changes = connection.prepare("SELECT changes()");
        try {
            changes.step();
            if (changes.getLong(0) == 0L) {
                return -1L;
            }
        } finally {
            changes.close();
        }
        SqlStatement rowId = connection.prepare("SELECT last_insert_rowid()");
        try {
            rowId.step();
            return rowId.getLong(0);
        } finally {
            rowId.close();
        }
    }

    /** Appends count comma-separated "?" placeholders. */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
