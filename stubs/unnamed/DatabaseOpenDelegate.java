// Stands in for Room's RoomOpenDelegate: the version, identity hashes and schema callbacks of one database.
package unnamed;

/**
 * Unlike Room's RoomOpenDelegate, this stub declares no onCreate callback.
 */
public abstract class DatabaseOpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public DatabaseOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createAllTables(DbConnection connection);

    public abstract void dropAllTables(DbConnection connection);

    public abstract void onPreMigrate(DbConnection connection);

    public abstract void onOpen(DbConnection connection);

    public abstract void onPostMigrate(DbConnection connection);

    public abstract void dropFtsSyncTriggers(DbConnection connection);

    public abstract SchemaCheckResult validateSchema(DbConnection connection);
}
