// Stands in for androidx.sqlite's SupportSQLiteOpenHelper.Callback: the schema version and what to do on create, upgrade and open.
package unnamed;

public abstract class HelperCallback {
    public final int version;

    public HelperCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(DatabaseWrapper db);

    public abstract void onUpgrade(DatabaseWrapper db, int oldVersion, int newVersion);

    public void onOpen(DatabaseWrapper db) {
    }
}
