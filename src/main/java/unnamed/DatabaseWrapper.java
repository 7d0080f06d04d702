/*
 * Closeable wrapper that passes transaction, open-state, close and raw SQL calls straight to one
 * SQLiteDatabase. It also holds shared static values: an empty string array and two lazily created
 * values.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.io.Closeable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class DatabaseWrapper implements Closeable {
    public final SQLiteDatabase database;

    /**
     * Shared zero-length array for callers that need an empty String[] without allocating one.
     */
    public static final String[] EMPTY_STRINGS = new String[0];

    /**
     * Created on first use from HiddenMethodLookup case 9; the secondary value uses case 10.
     */
    public static final Lazy LAZY_PRIMARY = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new HiddenMethodLookup(9));

    /**
     * In PUBLICATION mode several threads may run the initializer at once, and the first result
     * published is the one every caller sees.
     */
    public static final Lazy LAZY_SECONDARY = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new HiddenMethodLookup(10));

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * As SQLiteDatabase requires, each call must be matched by endTransaction on the same thread.
     */
    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.database.close();
    }

    public final void endTransaction() {
        this.database.endTransaction();
    }

    public final boolean inTransaction() {
        return this.database.inTransaction();
    }

    public final boolean isOpen() {
        return this.database.isOpen();
    }

    public final void execSQL(String sql) {
        this.database.execSQL(sql);
    }
}
