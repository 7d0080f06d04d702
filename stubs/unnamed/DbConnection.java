// Stands in for androidx.sqlite's SQLiteConnection: prepares statements on one open database.
package unnamed;

public interface DbConnection {
    SqlStatement prepare(String sql);
}
