/*
 * replaceTags builds one per chosen name, pairing the document's id with the tag id it looked up.
 */
package unnamed;

/**
 * One row of the document_tags table: a tag on a document.
 */
public final class DocumentTagEntity {
    public final String documentId;
    public final long tagId;

    public DocumentTagEntity(String documentId, long tagId) {
        this.documentId = documentId;
        this.tagId = tagId;
    }
}
