/*
 * Holds the tags table's database and the binder that copies a TagEntity into an insert statement.
 */
package unnamed;

import androidx.room.RoomDatabase;

/**
 * The tags table's access: insertBinder fills ActionDispatcher mode 19's insert.
 */
public final class TagDaoImpl {
    public final RoomDatabase db;

    /** Binds id (0 for a new tag) and name to 1 and 2. */
    public final EntityBinder<TagEntity> insertBinder = new EntityBinder<TagEntity>() {
        @Override
        public void bind(SqlStatement statement, TagEntity entity) {
            // In these bind calls the value comes before the parameter index.
            statement.bindLong(entity.id, 1);
            statement.bindString(entity.name, 2);
        }
    };

    public TagDaoImpl(RoomDatabase db) {
        this.db = db;
    }
}
