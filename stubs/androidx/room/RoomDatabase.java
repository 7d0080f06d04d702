// Stands in for Room's RoomDatabase: opens the file, creates or checks the schema through the open delegate, runs work on its connection.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;
import java.io.File;

import kotlin.jvm.functions.Function1;
import unnamed.AndroidConnection;
import unnamed.ChangeTracker;
import unnamed.DatabaseOpenDelegate;
import unnamed.DatabaseWrapper;
import unnamed.DbConnection;
import unnamed.SchemaCheckResult;
import unnamed.SqlStatement;

public abstract class RoomDatabase implements Closeable {
    private final File file;
    private final ChangeTracker changeTracker;
    private DatabaseWrapper database;
    private DbConnection connection;

    protected RoomDatabase(File file, String... tableNames) {
        this.file = file;
        this.changeTracker = new ChangeTracker(tableNames);
    }

    protected abstract DatabaseOpenDelegate createOpenDelegate();

    public final ChangeTracker getChangeTracker() {
        return changeTracker;
    }

    /** The open connection; the first call opens the file. */
    private synchronized DbConnection connection() {
        if (connection == null) {
            DatabaseWrapper opened = new DatabaseWrapper(SQLiteDatabase.openOrCreateDatabase(file, null));
            DbConnection openedConnection = new AndroidConnection(opened);
            try {
                open(opened, openedConnection);
            } catch (RuntimeException e) {
                opened.close();
                throw e;
            }
            database = opened;
            connection = openedConnection;
        }
        return connection;
    }

    // A new file gets every table. A file of this version must hold the delegate's identity; any
    // other version has no migration. The schema is checked on every open.
    private void open(DatabaseWrapper opened, DbConnection openedConnection) {
        DatabaseOpenDelegate delegate = createOpenDelegate();
        int version = opened.database.getVersion();
        if (version == 0) {
            opened.beginTransaction();
            try {
                delegate.createAllTables(openedConnection);
                opened.database.setVersion(delegate.version);
                opened.database.setTransactionSuccessful();
            } finally {
                opened.endTransaction();
            }
        } else if (version != delegate.version) {
            // Room can instead be built to drop and recreate the database here; this stub always
            // throws.
            throw new IllegalStateException("A migration from " + version + " to " + delegate.version + " was required but not found.");
        } else {
            String identityHash = readIdentityHash(openedConnection);
            if (!delegate.identityHash.equals(identityHash) && !delegate.legacyIdentityHash.equals(identityHash)) {
                throw new IllegalStateException("The database's identity hash " + identityHash + " is not " + delegate.identityHash
                        + ": its schema changed without a new version number.");
            }
        }
        // On an ordinary open of a current file, Room only compares the identity hash; this stub
        // validates the whole schema on every open as well.
        SchemaCheckResult result = delegate.validateSchema(openedConnection);
        if (!result.isValid) {
            throw new IllegalStateException("The database's schema is not the expected one: " + result.expectedFoundMsg);
        }
        delegate.onOpen(openedConnection);
    }

    private static String readIdentityHash(DbConnection connection) {
        SqlStatement statement = connection.prepare("SELECT identity_hash FROM room_master_table WHERE id = ? LIMIT 1");
        try {
            statement.bindLong(42, 1);
            return statement.step() ? statement.getString(0) : null;
        } finally {
            statement.close();
        }
    }

    /**
     * Runs block on the connection, in a transaction when asked. After a write outside any other
     * transaction, observers of the changed tables are told.
     */
    public final <R> R performBlocking(boolean readOnly, boolean inTransaction, Function1<? super DbConnection, ? extends R> block) {
        DbConnection current = connection();
        R result;
        if (inTransaction) {
            database.beginTransaction();
            try {
                result = block.invoke(current);
                database.database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } else {
            result = block.invoke(current);
        }
        // Room refreshes invalidation asynchronously once the transaction ends; here the refresh
        // runs at once, on the calling thread, in its own transaction.
        if (!readOnly && !database.inTransaction()) {
            database.beginTransaction();
            try {
                changeTracker.refresh(current);
                database.database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return result;
    }

    @Override
    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
    }
}
