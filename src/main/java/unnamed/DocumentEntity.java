/*
 * Holds one row of the documents table as an immutable value, with equality, hashing and text form
 * built from all six fields.
 */
package unnamed;

public final class DocumentEntity {
    public final String id;
    public final String fileName;
    public final String filePath;
    public final long fileSizeBytes;
    public final long modifiedAtMillis;
    public final Long lastOpenedAtMillis;

    /**
     * id, fileName and filePath must be non-null, because hashCode calls hashCode on them
     * directly. lastOpenedAtMillis may be null, matching its nullable column.
     */
    public DocumentEntity(String id, String fileName, String filePath, long fileSizeBytes, long modifiedAtMillis, Long lastOpenedAtMillis) {
        this.id = id;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSizeBytes = fileSizeBytes;
        this.modifiedAtMillis = modifiedAtMillis;
        this.lastOpenedAtMillis = lastOpenedAtMillis;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentEntity)) {
            return false;
        }
        DocumentEntity documentEntity = (DocumentEntity) other;
        // Two entities are equal only when all six fields match; the nullable timestamp is
        // compared through Strings.areEqual.
        return Strings.areEqual(this.id, documentEntity.id) && Strings.areEqual(this.fileName, documentEntity.fileName) && Strings.areEqual(this.filePath, documentEntity.filePath) && this.fileSizeBytes == documentEntity.fileSizeBytes && this.modifiedAtMillis == documentEntity.modifiedAtMillis && Strings.areEqual(this.lastOpenedAtMillis, documentEntity.lastOpenedAtMillis);
    }

    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        // Fields are folded in declaration order with multiplier 31, and the two long fields are
        // mixed in through HashMixer.mixLong. A null lastOpenedAtMillis adds 0.
        return HashMixer.mixLong(this.modifiedAtMillis, HashMixer.mixLong(this.fileSizeBytes, (this.filePath.hashCode() + ((this.fileName.hashCode() + idHash) * 31)) * 31, 31), 31) + (this.lastOpenedAtMillis == null ? 0 : this.lastOpenedAtMillis.hashCode());
    }

    public final String toString() {
        return "DocumentEntity(id=" + this.id + ", fileName=" + this.fileName + ", filePath=" + this.filePath + ", fileSizeBytes=" + this.fileSizeBytes + ", modifiedAtMillis=" + this.modifiedAtMillis + ", lastOpenedAtMillis=" + this.lastOpenedAtMillis + ")";
    }
}
