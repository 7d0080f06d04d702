package unnamed;

import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.builders.ListBuilder;
import kotlin.text.StringsKt;

/**
 * Creates, opens and checks schema version 2 with tables documents, tags and document_tags.
 */
public final class DocumentDatabaseCallback extends DatabaseOpenDelegate {
    public final ArchivDatabase_Impl database;

    public DocumentDatabaseCallback(ArchivDatabase_Impl archivDatabase_Impl) {
        // Version 2 and two identity hashes; the first hash must match the one written into
        // room_master_table in createAllTables.
        super(2, "da26480b70602a7c710d7f5f7ce40518", "160fa6b32c79c5229225e5aa02894487");
        this.database = archivDatabase_Impl;
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void createAllTables(DbConnection connection){
        // Only lastOpenedAtMillis may be null; the other five columns are NOT NULL, and id is the
        // text primary key.
        LazyFactory.execSql(connection, "CREATE TABLE IF NOT EXISTS `documents` (`id` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileSizeBytes` INTEGER NOT NULL, `modifiedAtMillis` INTEGER NOT NULL, `lastOpenedAtMillis` INTEGER, PRIMARY KEY(`id`))");
        LazyFactory.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_documents_fileName` ON `documents` (`fileName`)");
        LazyFactory.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_documents_modifiedAtMillis` ON `documents` (`modifiedAtMillis`)");
        LazyFactory.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_documents_lastOpenedAtMillis` ON `documents` (`lastOpenedAtMillis`)");
        LazyFactory.execSql(connection, "CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // Unique index, so a second tag with an existing name fails to insert.
        LazyFactory.execSql(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
        // The composite key allows each document/tag pair only once; deleting a document or tag
        // removes its links, but only while foreign_keys is on.
        LazyFactory.execSql(connection, "CREATE TABLE IF NOT EXISTS `document_tags` (`documentId` TEXT NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`documentId`, `tagId`), FOREIGN KEY(`documentId`) REFERENCES `documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        LazyFactory.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_document_tags_documentId` ON `document_tags` (`documentId`)");
        LazyFactory.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_document_tags_tagId` ON `document_tags` (`tagId`)");
        LazyFactory.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is fixed and INSERT OR REPLACE overwrites it, so there is only ever one
        // identity row.
        LazyFactory.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da26480b70602a7c710d7f5f7ce40518')");
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void dropAllTables(DbConnection connection) {
        // IF EXISTS lets this run on a partly created schema; room_master_table is left in place.
        LazyFactory.execSql(connection, "DROP TABLE IF EXISTS `documents`");
        LazyFactory.execSql(connection, "DROP TABLE IF EXISTS `tags`");
        LazyFactory.execSql(connection, "DROP TABLE IF EXISTS `document_tags`");
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void onPreMigrate(DbConnection connection){
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void onOpen(DbConnection connection) {
        // SQLite keeps foreign keys off per connection by default; without this the ON DELETE
        // CASCADE rules in document_tags do nothing.
        LazyFactory.execSql(connection, "PRAGMA foreign_keys = ON");
        ChangeTracker tracker = this.database.getChangeTracker();
        ChangeTrackerCore core = tracker.core;
        SqlStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.getBoolean();
        } catch (Throwable th) {
            Closeables.closeFinally(statement, th);
            throw th;
        }
        // Closed here on success; the catch closes it and rethrows on failure.
        Closeables.closeFinally(statement, null);
        if (!queryOnly) {
            LazyFactory.execSql(connection, "PRAGMA temp_store = MEMORY");
            LazyFactory.execSql(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first means every open starts with an empty modification log.
            LazyFactory.execSql(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (core.useTempTable) {
                LazyFactory.execSql(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // Without TEMP the log table is created in the main database instead of the temp
                // schema.
                LazyFactory.execSql(connection, StringsKt.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", "", false));
            }
            // initialized is set under the tracker's lock, and only after the log table exists.
            TrackerState trackerState = (TrackerState) core.state;
            ReentrantLock reentrantLock = trackerState.lock;
            reentrantLock.lock();
            try {
                trackerState.initialized = true;
            } finally {
                reentrantLock.unlock();
            }
        }
        // acquire and release the tracker's lock once
        synchronized (tracker.syncLock) {
        }
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void onPostMigrate(DbConnection connection) {
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void dropFtsSyncTriggers(DbConnection connection){
        // All trigger names are read and the statement is closed before any DROP runs, so
        // sqlite_master is not changed while it is being stepped.
        ListBuilder triggerNames = Strings.newListBuilder();
        SqlStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getString(0));
            }
        } catch (Throwable th) {
            Closeables.closeFinally(statement, th);
            throw th;
        }
        Closeables.closeFinally(statement, null);
        ListIterator listIterator = Strings.buildList(triggerNames).listIterator(0);
        while (true) {
            ListIterator triggerIterator = listIterator;
            if (!triggerIterator.hasNext()) {
                return;
            }
            String str = (String) triggerIterator.next();
            // Only triggers with this prefix are dropped; every other trigger stays.
            if (StringsKt.startsWith(str, "room_fts_content_sync_", false)) {
                LazyFactory.execSql(connection, "DROP TRIGGER IF EXISTS ".concat(str));
            }
        }
    }

    @Override // unnamed.DatabaseOpenDelegate
    public SchemaCheckResult validateSchema(DbConnection connection) {
        Map linkedHashMap = new LinkedHashMap();
        // The fourth argument is the column's position in the primary key; 0 means it is not part
        // of the key.
        linkedHashMap.put("id", new ColumnSpec("id", "TEXT", true, 1, null, 1));
        linkedHashMap.put("fileName", new ColumnSpec("fileName", "TEXT", true, 0, null, 1));
        linkedHashMap.put("filePath", new ColumnSpec("filePath", "TEXT", true, 0, null, 1));
        linkedHashMap.put("fileSizeBytes", new ColumnSpec("fileSizeBytes", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("modifiedAtMillis", new ColumnSpec("modifiedAtMillis", "INTEGER", true, 0, null, 1));
        linkedHashMap.put("lastOpenedAtMillis", new ColumnSpec("lastOpenedAtMillis", "INTEGER", false, 0, null, 1));
        Set<ForeignKeySpec> linkedHashSet = new LinkedHashSet<>();
        Set<IndexSpec> linkedHashSet2 = new LinkedHashSet<>();
        linkedHashSet2.add(new IndexSpec("index_documents_fileName", false, Strings.listOf("fileName"), Strings.listOf("ASC")));
        linkedHashSet2.add(new IndexSpec("index_documents_modifiedAtMillis", false, Strings.listOf("modifiedAtMillis"), Strings.listOf("ASC")));
        linkedHashSet2.add(new IndexSpec("index_documents_lastOpenedAtMillis", false, Strings.listOf("lastOpenedAtMillis"), Strings.listOf("ASC")));
        TableSpec expectedDocuments = new TableSpec("documents", linkedHashMap, linkedHashSet, linkedHashSet2);
        TableSpec foundDocuments = MiscUtilsKt.readTableSchema(connection, "documents");
        if (!expectedDocuments.equals(foundDocuments)) {
            return new SchemaCheckResult("documents(com.armanmaurya.archiv.data.local.entities.DocumentEntity).\n Expected:\n" + expectedDocuments + "\n Found:\n" + foundDocuments, false);
        }
        Map linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("id", new ColumnSpec("id", "INTEGER", true, 1, null, 1));
        linkedHashMap2.put("name", new ColumnSpec("name", "TEXT", true, 0, null, 1));
        Set<ForeignKeySpec> linkedHashSet3 = new LinkedHashSet<>();
        Set<IndexSpec> linkedHashSet4 = new LinkedHashSet<>();
        linkedHashSet4.add(new IndexSpec("index_tags_name", true, Strings.listOf("name"), Strings.listOf("ASC")));
        TableSpec expectedTags = new TableSpec("tags", linkedHashMap2, linkedHashSet3, linkedHashSet4);
        TableSpec foundTags = MiscUtilsKt.readTableSchema(connection, "tags");
        if (!expectedTags.equals(foundTags)) {
            return new SchemaCheckResult("tags(com.armanmaurya.archiv.data.local.entities.TagEntity).\n Expected:\n" + expectedTags + "\n Found:\n" + foundTags, false);
        }
        Map linkedHashMap3 = new LinkedHashMap();
        linkedHashMap3.put("documentId", new ColumnSpec("documentId", "TEXT", true, 1, null, 1));
        // tagId is position 2, after documentId at 1, matching PRIMARY KEY(documentId, tagId).
        linkedHashMap3.put("tagId", new ColumnSpec("tagId", "INTEGER", true, 2, null, 1));
        Set linkedHashSet5 = new LinkedHashSet();
        // Delete action CASCADE and update action NO ACTION, as in the CREATE TABLE for
        // document_tags.
        linkedHashSet5.add(new ForeignKeySpec("documents", "CASCADE", "NO ACTION", Strings.listOf("documentId"), Strings.listOf("id")));
        linkedHashSet5.add(new ForeignKeySpec("tags", "CASCADE", "NO ACTION", Strings.listOf("tagId"), Strings.listOf("id")));
        Set<IndexSpec> linkedHashSet6 = new LinkedHashSet<>();
        linkedHashSet6.add(new IndexSpec("index_document_tags_documentId", false, Strings.listOf("documentId"), Strings.listOf("ASC")));
        linkedHashSet6.add(new IndexSpec("index_document_tags_tagId", false, Strings.listOf("tagId"), Strings.listOf("ASC")));
        TableSpec expectedDocumentTags = new TableSpec("document_tags", linkedHashMap3, linkedHashSet5, linkedHashSet6);
        TableSpec foundDocumentTags = MiscUtilsKt.readTableSchema(connection, "document_tags");
        if (!expectedDocumentTags.equals(foundDocumentTags)) {
            return new SchemaCheckResult("document_tags(com.armanmaurya.archiv.data.local.entities.DocumentTagEntity).\n Expected:\n" + expectedDocumentTags + "\n Found:\n" + foundDocumentTags, false);
        }
        // On success the message is null.
        return new SchemaCheckResult((String) null, true);
    }
}
