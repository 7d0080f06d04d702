package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.armanmaurya.archiv.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;

/**
 * The readTableSchema part of the first commit's MiscUtilsKt, which DocumentDatabaseCallback calls,
 * and its findViewTreeStoreOwner part.
 * pending/MiscUtilsKt.java holds the same lines and replaces this file once all its parts build.
 */
public abstract class MiscUtilsKt {
    public static TableSpec readTableSchema(DbConnection connection, String tableName) {
        connection.getClass();
        SqlStatement columnsStatement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            // A table with no rows from table_info, including one that does not exist, yields an
            // empty map rather than an error.
            if (!columnsStatement.step()) {
                columns = MapsKt.emptyMap();
            } else {
                int nameColumn = SqliteUtil.getColumnIndex(columnsStatement, "name");
                int typeColumn = SqliteUtil.getColumnIndex(columnsStatement, "type");
                int notNullColumn = SqliteUtil.getColumnIndex(columnsStatement, "notnull");
                int primaryKeyColumn = SqliteUtil.getColumnIndex(columnsStatement, "pk");
                int defaultValueColumn = SqliteUtil.getColumnIndex(columnsStatement, "dflt_value");
                MapBuilder builder = new MapBuilder();
                do {
                    String name = columnsStatement.getString(nameColumn);
                    String type = columnsStatement.getString(typeColumn);
                    boolean notNull = columnsStatement.getLong(notNullColumn) != 0L;
                    // pk is 0 for columns outside the primary key. For key columns it is the
                    // 1-based position within the key.
                    int primaryKeyPosition = (int) columnsStatement.getLong(primaryKeyColumn);
                    String defaultValue = columnsStatement.isNull(defaultValueColumn) ? null
                            : columnsStatement.getString(defaultValueColumn);
                    builder.put(name, new ColumnSpec(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (columnsStatement.step());
                columns = builder.build();
            }
        } catch (Throwable e) {
            Closeables.closeFinally(columnsStatement, e);
            throw e;
        }
        Closeables.closeFinally(columnsStatement, null);
        SqlStatement foreignKeysStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        Set foreignKeys;
        try {
            int idColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "id");
            int seqColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "seq");
            int tableColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "table");
            int onDeleteColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "on_delete");
            int onUpdateColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "on_update");
            // All foreign-key rows are read up front to collect column lists. The statement is
            // then reset, so the loop below walks the same rows again from the start.
            Iterable rows = SchemaReader.readForeignKeyRows(foreignKeysStatement);
            foreignKeysStatement.reset();
            SetBuilder builder = new SetBuilder();
            while (foreignKeysStatement.step()) {
                // A multi-column foreign key spans several rows that share an id, with seq 0, 1
                // and so on. Only the seq 0 row creates an entry, and that entry takes its columns
                // from every row with the same id. For example, rows (id 0, seq 0) and (id 0, seq
                // 1) make one key with two from/to pairs.
                if (foreignKeysStatement.getLong(seqColumn) != 0L) {
                    continue;
                }
                int id = (int) foreignKeysStatement.getLong(idColumn);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matchingRows = new ArrayList<>();
                for (Object row : rows) {
                    if (((ForeignKeyRow) row).id == id) {
                        matchingRows.add(row);
                    }
                }
                int size = matchingRows.size();
                int index = 0;
                while (index < size) {
                    Object item = matchingRows.get(index);
                    index++;
                    ForeignKeyRow row = (ForeignKeyRow) item;
                    fromColumns.add(row.from);
                    toColumns.add(row.to);
                }
                builder.add(new ForeignKeySpec(foreignKeysStatement.getString(tableColumn),
                        foreignKeysStatement.getString(onDeleteColumn), foreignKeysStatement.getString(onUpdateColumn),
                        fromColumns, toColumns));
            }
            foreignKeys = builder.build();
        } catch (Throwable e) {
            Closeables.closeFinally(foreignKeysStatement, e);
            throw e;
        }
        Closeables.closeFinally(foreignKeysStatement, null);
        SqlStatement indexStatement = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        Set indices;
        try {
            int nameColumn = SqliteUtil.getColumnIndex(indexStatement, "name");
            int originColumn = SqliteUtil.getColumnIndex(indexStatement, "origin");
            int uniqueColumn = SqliteUtil.getColumnIndex(indexStatement, "unique");
            if (nameColumn == -1 || originColumn == -1 || uniqueColumn == -1) {
                indices = null;
            } else {
                SetBuilder builder = new SetBuilder();
                boolean complete = true;
                while (indexStatement.step()) {
                    // Only origin "c", an index made by CREATE INDEX, is kept. Indexes SQLite
                    // creates for UNIQUE or PRIMARY KEY constraints are left out.
                    if (!"c".equals(indexStatement.getString(originColumn))) {
                        continue;
                    }
                    IndexSpec index = SchemaReader.readIndex(connection, indexStatement.getString(nameColumn),
                            indexStatement.getLong(uniqueColumn) == 1L);
                    // One unreadable index makes the whole index set null instead of partial.
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    builder.add(index);
                }
                indices = complete ? builder.build() : null;
            }
        } catch (Throwable e) {
            Closeables.closeFinally(indexStatement, e);
            throw e;
        }
        Closeables.closeFinally(indexStatement, null);
        return new TableSpec(tableName, columns, foreignKeys, indices);
    }

    /**
     * Walks up from view through its parents and returns the first StoreOwner stored under the
     * view-tree tag. Returns null when none is found before the root.
     */
    public static final StoreOwner findViewTreeStoreOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            StoreOwner owner = tag instanceof StoreOwner ? (StoreOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = FocusSearch.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
