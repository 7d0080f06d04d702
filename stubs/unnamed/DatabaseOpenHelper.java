// Stands in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper: an SQLiteOpenHelper that hands create, upgrade and open to the callback.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseOpenHelper extends SQLiteOpenHelper {
    private final RefHolder holder;
    private final HelperCallback callback;

    public DatabaseOpenHelper(Context context, String name, RefHolder holder, HelperCallback callback) {
        super(context, name, null, callback.version);
        this.holder = holder;
        this.callback = callback;
    }

    /** One wrapper per open database, kept in the holder. */
    private DatabaseWrapper wrap(SQLiteDatabase db) {
        DatabaseWrapper wrapper = (DatabaseWrapper) holder.value;
        if (wrapper == null || wrapper.database != db) {
            wrapper = new DatabaseWrapper(db);
            holder.value = wrapper;
        }
        return wrapper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    /**
     * There is no onDowngrade here, so SQLiteOpenHelper's own throws on a lower version, whereas
     * androidx's helper passes downgrades and onConfigure to the callback.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }
}
