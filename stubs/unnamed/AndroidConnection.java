// Stands in for androidx.sqlite's Android driver: a connection and its step-wise statements over android.database.sqlite.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Arrays;
import java.util.Locale;

public final class AndroidConnection implements DbConnection {
    public final DatabaseWrapper database;

    public AndroidConnection(DatabaseWrapper database) {
        this.database = database;
    }

    @Override
    public SqlStatement prepare(String sql) {
        String trimmed = sql.trim();
        // Only leading whitespace is skipped before taking the prefix, whereas the androidx.sqlite
        // driver also skips leading SQL comments, so a commented SELECT becomes an OtherStatement
        // here.
        String prefix = trimmed.substring(0, Math.min(3, trimmed.length())).toUpperCase(Locale.ROOT);
        // Statements that give rows run as cursors; the rest run once per step.
        if (prefix.equals("SEL") || prefix.equals("PRA") || prefix.equals("WIT")) {
            return new RowStatement(database.database, sql);
        }
        return new OtherStatement(database.database.compileStatement(sql));
    }

    /** A query: bindings are kept until the first step runs it as a cursor. */
    static final class RowStatement implements SqlStatement {
        private final SQLiteDatabase db;
        private final String sql;
        private Object[] bindings = new Object[0];
        private Cursor cursor;

        RowStatement(SQLiteDatabase db, String sql) {
            this.db = db;
            this.sql = sql;
        }

        private void bind(int index, Object value) {
            if (index > bindings.length) {
                bindings = Arrays.copyOf(bindings, index);
            }
            bindings[index - 1] = value;
        }

        @Override
        public void bindLong(long value, int index) {
            bind(index, value);
        }

        @Override
        public void bindString(String value, int index) {
            bind(index, value);
        }

        @Override
        public void bindNull(int index) {
            bind(index, null);
        }

        @Override
        public void clearBindings() {
            bindings = new Object[0];
        }

        private Cursor cursor() {
            if (cursor == null) {
                Object[] args = bindings;
                cursor = db.rawQueryWithFactory((database, driver, editTable, query) -> {
                    for (int i = 0; i < args.length; i++) {
                        Object arg = args[i];
                        if (arg == null) {
                            query.bindNull(i + 1);
                        } else if (arg instanceof Long) {
                            query.bindLong(i + 1, (Long) arg);
                        } else {
                            query.bindString(i + 1, (String) arg);
                        }
                    }
                    return new SQLiteCursor(driver, editTable, query);
                }, sql, new String[0], null);
            }
            return cursor;
        }

        private Cursor row() {
            if (cursor == null || cursor.isBeforeFirst() || cursor.isAfterLast()) {
                // Raised as IllegalStateException in this stub, whereas the androidx.sqlite driver
                // raises its SQLiteException with the misuse result code, here and in
                // OtherStatement's getters.
                throw new IllegalStateException("no row");
            }
            return cursor;
        }

        @Override
        public boolean step() {
            return cursor().moveToNext();
        }

        @Override
        public int getColumnCount() {
            return cursor().getColumnCount();
        }

        @Override
        public String getColumnName(int index) {
            return cursor().getColumnName(index);
        }

        @Override
        public long getLong(int index) {
            return row().getLong(index);
        }

        @Override
        public String getString(int index) {
            return row().getString(index);
        }

        @Override
        public boolean isNull(int index) {
            return row().isNull(index);
        }

        @Override
        public void reset() {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        @Override
        public void release() {
            reset();
        }

        /**
         * Only drops the cursor, so the statement can be stepped again, whereas the driver marks a
         * closed statement and rejects every later call on it.
         */
        @Override
        public void close() {
            reset();
        }
    }

    /** Any other statement: each step executes it once and gives no row. */
    static final class OtherStatement implements SqlStatement {
        private final SQLiteStatement statement;

        OtherStatement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void bindLong(long value, int index) {
            statement.bindLong(index, value);
        }

        @Override
        public void bindString(String value, int index) {
            statement.bindString(index, value);
        }

        @Override
        public void bindNull(int index) {
            statement.bindNull(index);
        }

        @Override
        public void clearBindings() {
            statement.clearBindings();
        }

        @Override
        public boolean step() {
            statement.execute();
            return false;
        }

        @Override
        public int getColumnCount() {
            return 0;
        }

        @Override
        public String getColumnName(int index) {
            throw new IllegalStateException("no column " + index);
        }

        @Override
        public long getLong(int index) {
            throw new IllegalStateException("no row");
        }

        @Override
        public String getString(int index) {
            throw new IllegalStateException("no row");
        }

        @Override
        public boolean isNull(int index) {
            throw new IllegalStateException("no row");
        }

        @Override
        public void reset() {
        }

        @Override
        public void release() {
            statement.close();
        }

        @Override
        public void close() {
            statement.close();
        }
    }
}
