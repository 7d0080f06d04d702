// Stands in for androidx.sqlite's SQLite.execSQL (prepare, step, close).
package unnamed;

public final class SQLite {
    private SQLite() {
    }

    public static void execSQL(DbConnection connection, String sql) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }
}
