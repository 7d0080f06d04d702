/*
 * DocumentsViewModel reaches the document, tag and document-tag DAOs through this database field.
 */
package unnamed;

import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl;

/**
 * Holds the documents database for the document search (DocumentTagQuery kind 0).
 */
public final class DocumentRepository {
    public final ArchivDatabase_Impl database;

    public DocumentRepository(ArchivDatabase_Impl database) {
        this.database = database;
    }
}
