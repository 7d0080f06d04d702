/*
 * Binds and reads rows of the documents table. insertBinder maps a DocumentEntity onto the
 * insert's six parameters. readDocuments turns the rows of a prepared documents query back into
 * entities, looking up columns by name, so that query must select all six columns.
 */
package unnamed;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The documents table's access: insertBinder fills ActionDispatcher mode 4's insert, and the
 * searches (DocumentSearchBlock, TaggedDocumentSearchBlock) read their rows with readDocuments.
 */
public final class DocumentDaoImpl {
    public final RoomDatabase db;

    /** Binds id, fileName, filePath, fileSizeBytes, modifiedAtMillis and lastOpenedAtMillis to 1..6. */
    public final EntityBinder<DocumentEntity> insertBinder = new EntityBinder<DocumentEntity>() {
        @Override
        public void bind(SqlStatement statement, DocumentEntity entity) {
            // bindString and bindLong take the value first and the 1-based parameter index second.
            statement.bindString(entity.id, 1);
            statement.bindString(entity.fileName, 2);
            statement.bindString(entity.filePath, 3);
            statement.bindLong(entity.fileSizeBytes, 4);
            statement.bindLong(entity.modifiedAtMillis, 5);
            // A null lastOpenedAtMillis is bound as SQL NULL, which readDocuments maps back to
            // null.
            if (entity.lastOpenedAtMillis == null) {
                statement.bindNull(6);
            } else {
                statement.bindLong(entity.lastOpenedAtMillis, 6);
            }
        }
    };

    public DocumentDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    /** Every row a documents query gives, in its order. */
    public List<DocumentEntity> readDocuments(SqlStatement statement) {
        // Column indexes are resolved once, before any step; a missing column throws here instead
        // of on every row.
        int id = SqliteUtil.getColumnIndexOrThrow(statement, "id");
        int fileName = SqliteUtil.getColumnIndexOrThrow(statement, "fileName");
        int filePath = SqliteUtil.getColumnIndexOrThrow(statement, "filePath");
        int fileSizeBytes = SqliteUtil.getColumnIndexOrThrow(statement, "fileSizeBytes");
        int modifiedAtMillis = SqliteUtil.getColumnIndexOrThrow(statement, "modifiedAtMillis");
        int lastOpenedAtMillis = SqliteUtil.getColumnIndexOrThrow(statement, "lastOpenedAtMillis");
        List<DocumentEntity> documents = new ArrayList<>();
        // The statement is left open; the caller that prepared it also closes it.
        while (statement.step()) {
            documents.add(new DocumentEntity(statement.getString(id), statement.getString(fileName), statement.getString(filePath),
                    statement.getLong(fileSizeBytes), statement.getLong(modifiedAtMillis),
                    statement.isNull(lastOpenedAtMillis) ? null : statement.getLong(lastOpenedAtMillis)));
        }
        return documents;
    }
}
