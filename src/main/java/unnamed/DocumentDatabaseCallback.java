/*
 * Creates, opens and checks the SQLite schema for documents, tags and the document_tags link
 * table, through the callbacks a DatabaseOpenDelegate invokes on a connection. createAllTables
 * writes the tables, the indices and an identity row. validateSchema rebuilds the expected shape
 * of each table and compares it with what readTableSchema reports. onOpen turns on foreign keys
 * and, on a writable connection, prepares the modification log used by the database's change
 * tracker. Every statement runs on the connection passed in, and the only stored state is the
 * database given to the constructor.
 */
package unnamed;

import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.collections.builders.ListBuilder;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;

public final class DocumentDatabaseCallback extends DatabaseOpenDelegate {
    /**
     * Source of the change tracker that onOpen prepares.
     */
    public final ArchivDatabase_Impl database;

    public DocumentDatabaseCallback(ArchivDatabase_Impl database) {
        // Passes schema version 2 and two hash strings to the parent. The first string is the same
        // value createAllTables writes into room_master_table, so a schema change has to update
        // both places.
        super(2, "da26480b70602a7c710d7f5f7ce40518", "16072f0ea9ea1a4ea57f1114e6284b22");
        this.database = database;
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void createAllTables(DbConnection connection){
        // Each table and index uses IF NOT EXISTS, so running this on a database that already has
        // them leaves them in place. lastOpenedAtMillis is the only nullable column, matching the
        // false not-null flag given for it in validateSchema.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `documents` (`id` TEXT NOT NULL, `fileName` TEXT NOT NULL, `filePath` TEXT NOT NULL, `fileSizeBytes` INTEGER NOT NULL, `modifiedAtMillis` INTEGER NOT NULL, `lastOpenedAtMillis` INTEGER, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_documents_fileName` ON `documents` (`fileName`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_documents_modifiedAtMillis` ON `documents` (`modifiedAtMillis`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_documents_lastOpenedAtMillis` ON `documents` (`lastOpenedAtMillis`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // The unique index rejects a second tag with the same name.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_tags_name` ON `tags` (`name`)");
        // Deleting a document or a tag removes its link rows through ON DELETE CASCADE. SQLite
        // enforces this only on connections where onOpen has turned foreign_keys on.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `document_tags` (`documentId` TEXT NOT NULL, `tagId` INTEGER NOT NULL, PRIMARY KEY(`documentId`, `tagId`), FOREIGN KEY(`documentId`) REFERENCES `documents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tagId`) REFERENCES `tags`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_document_tags_documentId` ON `document_tags` (`documentId`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_document_tags_tagId` ON `document_tags` (`tagId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE overwrites the row instead of failing
        // when it already exists.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da26480b70602a7c710d7f5f7ce40518')");
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void dropAllTables(DbConnection connection) {
        // Only the three app tables are removed; room_master_table and the modification log are
        // left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `documents`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `tags`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `document_tags`");
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void onPreMigrate(DbConnection connection){
    }

    @Override // unnamed.DatabaseOpenDelegate
    public void onOpen(DbConnection connection) {
        // Foreign key enforcement is a per-connection SQLite setting, so it is set again on every
        // open.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        ChangeTracker tracker = this.database.getChangeTracker();
        ChangeTrackerCore core = tracker.core;
        // query_only reports whether the connection refuses writes. The statement is closed on
        // both paths, and on failure closeFinally receives the thrown error before it is rethrown.
        SqlStatement statement = connection.prepare("PRAGMA query_only");
        boolean queryOnly;
        try {
            statement.step();
            queryOnly = statement.getBoolean();
        } catch (Throwable th) {
            AutoCloseableKt.closeFinally(statement, th);
            throw th;
        }
        AutoCloseableKt.closeFinally(statement, null);
        if (!queryOnly) {
            SQLite.execSQL(connection, "PRAGMA temp_store = MEMORY");
            SQLite.execSQL(connection, "PRAGMA recursive_triggers = 1");
            // Dropping first means each open starts with an empty modification log rather than
            // rows left from an earlier session.
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS room_table_modification_log");
            if (core.useTempTable) {
                SQLite.execSQL(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            } else {
                // With useTempTable false the word TEMP is removed, giving "CREATE  TABLE IF NOT
                // EXISTS ...", so the log is created in the main database instead of the temporary
                // one.
                SQLite.execSQL(connection, StringsKt.replace("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", "", false));
            }
            TrackerState trackerState = (TrackerState) core.state;
            ReentrantLock reentrantLock = trackerState.lock;
            // initialized is written only while the state's lock is held, so other code that takes
            // the same lock sees the change consistently.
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
        // All trigger names are collected and the statement is closed before any DROP runs, so the
        // schema is not changed while the SELECT is still being stepped.
        ListBuilder triggerNames = Strings.newListBuilder();
        SqlStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNames.add(statement.getString(0));
            }
        } catch (Throwable th) {
            AutoCloseableKt.closeFinally(statement, th);
            throw th;
        }
        AutoCloseableKt.closeFinally(statement, null);
        ListIterator triggerIterator = Strings.buildList(triggerNames).listIterator(0);
        while (true) {
            if (!triggerIterator.hasNext()) {
                return;
            }
            String triggerName = (String) triggerIterator.next();
            // The prefix match is case-sensitive. For example, a trigger named
            // room_fts_content_sync_notes_BEFORE_UPDATE is dropped, while a trigger with any other
            // prefix is kept.
            if (StringsKt.startsWith(triggerName, "room_fts_content_sync_", false)) {
                SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    @Override // unnamed.DatabaseOpenDelegate
    public SchemaCheckResult validateSchema(DbConnection connection) {
        // The third ColumnSpec argument is the not-null flag. The fourth is the column's position
        // in the primary key: 1 here for id and 0 for every other column.
        Map documentsColumns = new LinkedHashMap();
        documentsColumns.put("id", new ColumnSpec("id", "TEXT", true, 1, null, 1));
        documentsColumns.put("fileName", new ColumnSpec("fileName", "TEXT", true, 0, null, 1));
        documentsColumns.put("filePath", new ColumnSpec("filePath", "TEXT", true, 0, null, 1));
        documentsColumns.put("fileSizeBytes", new ColumnSpec("fileSizeBytes", "INTEGER", true, 0, null, 1));
        documentsColumns.put("modifiedAtMillis", new ColumnSpec("modifiedAtMillis", "INTEGER", true, 0, null, 1));
        documentsColumns.put("lastOpenedAtMillis", new ColumnSpec("lastOpenedAtMillis", "INTEGER", false, 0, null, 1));
        Set<ForeignKeySpec> documentsForeignKeys = new LinkedHashSet<>();
        Set<IndexSpec> documentsIndices = new LinkedHashSet<>();
        // Each index spec gives the name, the unique flag, the columns and their sort orders.
        // These must match the CREATE INDEX statements in createAllTables for the check to pass.
        documentsIndices.add(new IndexSpec("index_documents_fileName", false, Strings.listOf("fileName"), Strings.listOf("ASC")));
        documentsIndices.add(new IndexSpec("index_documents_modifiedAtMillis", false, Strings.listOf("modifiedAtMillis"), Strings.listOf("ASC")));
        documentsIndices.add(new IndexSpec("index_documents_lastOpenedAtMillis", false, Strings.listOf("lastOpenedAtMillis"), Strings.listOf("ASC")));
        TableSpec expectedDocuments = new TableSpec("documents", documentsColumns, documentsForeignKeys, documentsIndices);
        TableSpec foundDocuments = MiscUtilsKt.readTableSchema(connection, "documents");
        // Tables are checked in order, and the first mismatch returns at once with both shapes in
        // the message. Tables after it are not checked.
        if (!expectedDocuments.equals(foundDocuments)) {
            return new SchemaCheckResult("documents(com.armanmaurya.archiv.data.local.entities.DocumentEntity).\n Expected:\n" + expectedDocuments + "\n Found:\n" + foundDocuments, false);
        }
        Map tagsColumns = new LinkedHashMap();
        tagsColumns.put("id", new ColumnSpec("id", "INTEGER", true, 1, null, 1));
        tagsColumns.put("name", new ColumnSpec("name", "TEXT", true, 0, null, 1));
        Set<ForeignKeySpec> tagsForeignKeys = new LinkedHashSet<>();
        Set<IndexSpec> tagsIndices = new LinkedHashSet<>();
        // true is the unique flag, mirroring the CREATE UNIQUE INDEX on name.
        tagsIndices.add(new IndexSpec("index_tags_name", true, Strings.listOf("name"), Strings.listOf("ASC")));
        TableSpec expectedTags = new TableSpec("tags", tagsColumns, tagsForeignKeys, tagsIndices);
        TableSpec foundTags = MiscUtilsKt.readTableSchema(connection, "tags");
        if (!expectedTags.equals(foundTags)) {
            return new SchemaCheckResult("tags(com.armanmaurya.archiv.data.local.entities.TagEntity).\n Expected:\n" + expectedTags + "\n Found:\n" + foundTags, false);
        }
        Map documentTagsColumns = new LinkedHashMap();
        documentTagsColumns.put("documentId", new ColumnSpec("documentId", "TEXT", true, 1, null, 1));
        // Key positions 1 and 2 mirror the composite PRIMARY KEY(documentId, tagId).
        documentTagsColumns.put("tagId", new ColumnSpec("tagId", "INTEGER", true, 2, null, 1));
        Set documentTagsForeignKeys = new LinkedHashSet();
        // Each key lists the referenced table, the delete action, the update action, then the
        // local and the referenced columns. These mirror the REFERENCES clauses in
        // createAllTables.
        documentTagsForeignKeys.add(new ForeignKeySpec("documents", "CASCADE", "NO ACTION", Strings.listOf("documentId"), Strings.listOf("id")));
        documentTagsForeignKeys.add(new ForeignKeySpec("tags", "CASCADE", "NO ACTION", Strings.listOf("tagId"), Strings.listOf("id")));
        Set<IndexSpec> documentTagsIndices = new LinkedHashSet<>();
        documentTagsIndices.add(new IndexSpec("index_document_tags_documentId", false, Strings.listOf("documentId"), Strings.listOf("ASC")));
        documentTagsIndices.add(new IndexSpec("index_document_tags_tagId", false, Strings.listOf("tagId"), Strings.listOf("ASC")));
        TableSpec expectedDocumentTags = new TableSpec("document_tags", documentTagsColumns, documentTagsForeignKeys, documentTagsIndices);
        TableSpec foundDocumentTags = MiscUtilsKt.readTableSchema(connection, "document_tags");
        if (!expectedDocumentTags.equals(foundDocumentTags)) {
            return new SchemaCheckResult("document_tags(com.armanmaurya.archiv.data.local.entities.DocumentTagEntity).\n Expected:\n" + expectedDocumentTags + "\n Found:\n" + foundDocumentTags, false);
        }
        // A passing check carries no message.
        return new SchemaCheckResult((String) null, true);
    }
}
