/*
 * The secondary constructor copies an entity's id, fileName, filePath and fileSizeBytes; the
 * modified and last-opened times are dropped.
 */
package unnamed

// A document as the list shows it: its entity's id, name, file and size, and its tags' names.
data class DocumentItem(
    val id: String,
    val name: String,
    val path: String,
    val sizeBytes: Long,
    val tags: List<String>,
) {
    constructor(entity: DocumentEntity, tags: List<String>) :
        this(entity.id, entity.fileName, entity.filePath, entity.fileSizeBytes, tags)
}
