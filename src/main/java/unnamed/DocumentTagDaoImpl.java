/*
 * Holds the database and the binder that writes one DocumentTagEntity's two columns; replaceTags
 * in DocumentDaos uses both.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * The document_tags table's access: insertBinder fills ActionDispatcher mode 6's insert.
 */
public final class DocumentTagDaoImpl {
    public final RoomDatabase db;

    /** Binds documentId and tagId to 1 and 2. */
    public final EntityBinder<DocumentTagEntity> insertBinder = new EntityBinder<DocumentTagEntity>() {
        @Override
        public void bind(SqlStatement statement, DocumentTagEntity entity) {
            // Each bind takes the value first and the 1-based parameter index second.
            statement.bindString(entity.documentId, 1);
            statement.bindLong(entity.tagId, 2);
        }
    };

    public DocumentTagDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
