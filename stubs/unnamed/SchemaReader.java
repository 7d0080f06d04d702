// Stands in for Room's TableInfo readers: foreign-key rows and one index's columns from SQLite's pragmas.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

public final class SchemaReader {
    private SchemaReader() {
    }

    /** Every row of a PRAGMA foreign_key_list statement, ordered by key id and then by sequence. */
    public static List<ForeignKeyRow> readForeignKeyRows(SqlStatement statement) {
        int idColumn = SqliteUtil.getColumnIndex(statement, "id");
        int seqColumn = SqliteUtil.getColumnIndex(statement, "seq");
        int fromColumn = SqliteUtil.getColumnIndex(statement, "from");
        int toColumn = SqliteUtil.getColumnIndex(statement, "to");
        List<ForeignKeyRow> rows = new ArrayList<>();
        while (statement.step()) {
            rows.add(new ForeignKeyRow((int) statement.getLong(idColumn), (int) statement.getLong(seqColumn),
                    statement.getString(fromColumn), statement.getString(toColumn)));
        }
        Collections.sort(rows);
        return rows;
    }

    /** The named index's columns and orders, or null when SQLite does not report them. */
    public static IndexSpec readIndex(DbConnection connection, String name, boolean unique) {
        SqlStatement statement = connection.prepare("PRAGMA index_xinfo(`" + name + "`)");
        try {
            int seqnoColumn = SqliteUtil.getColumnIndex(statement, "seqno");
            int cidColumn = SqliteUtil.getColumnIndex(statement, "cid");
            int nameColumn = SqliteUtil.getColumnIndex(statement, "name");
            int descColumn = SqliteUtil.getColumnIndex(statement, "desc");
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                return null;
            }
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (statement.step()) {
                // A negative cid is the rowid or an expression, not a named column.
                if (statement.getLong(cidColumn) < 0) {
                    continue;
                }
                int seqno = (int) statement.getLong(seqnoColumn);
                columns.put(seqno, statement.getString(nameColumn));
                orders.put(seqno, statement.getLong(descColumn) > 0 ? "DESC" : "ASC");
            }
            return new IndexSpec(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        } finally {
            statement.close();
        }
    }
}
