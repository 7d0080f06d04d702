/*
 * Room database whose three DAOs are built lazily on first request and then reused for the life of
 * the database object. Opening is delegated to DocumentDatabaseCallback, which createOpenDelegate
 * builds around this instance.
 */
package com.armanmaurya.archiv.data.local;

import androidx.room.RoomDatabase;

import java.io.File;

import unnamed.DatabaseOpenDelegate;
import unnamed.DocumentDaoImpl;
import unnamed.DocumentDatabaseCallback;
import unnamed.DocumentTagDaoImpl;
import unnamed.TagDaoImpl;

/**
 * The app's documents database in one file: tables documents, tags and document_tags, opened and
 * checked by DocumentDatabaseCallback on first use.
 */
public final class ArchivDatabase_Impl extends RoomDatabase {
    private DocumentDaoImpl documentDao;
    private TagDaoImpl tagDao;
    private DocumentTagDaoImpl documentTagDao;

    public ArchivDatabase_Impl(File file) {
        super(file, "documents", "tags", "document_tags");
    }

    @Override
    protected DatabaseOpenDelegate createOpenDelegate() {
        return new DocumentDatabaseCallback(this);
    }

    /**
     * synchronized, so two threads asking at once receive the same DAO instead of each building
     * one. The other two getters keep the same rule for their own fields.
     */
    public synchronized DocumentDaoImpl getDocumentDao() {
        if (documentDao == null) {
            documentDao = new DocumentDaoImpl(this);
        }
        return documentDao;
    }

    public synchronized TagDaoImpl getTagDao() {
        if (tagDao == null) {
            tagDao = new TagDaoImpl(this);
        }
        return tagDao;
    }

    public synchronized DocumentTagDaoImpl getDocumentTagDao() {
        if (documentTagDao == null) {
            documentTagDao = new DocumentTagDaoImpl(this);
        }
        return documentTagDao;
    }
}
