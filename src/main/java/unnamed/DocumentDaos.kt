/*
 * Adds blocking helpers to the DAO classes. Reads use small prepare, bind, step and close helpers.
 * Writes go through ActionDispatcher modes or raw statements inside db.performBlocking. replace
 * and replaceTags chain several of these inside one performBlocking call, so their steps run in
 * the order written.
 */
package unnamed

/*
 * The DAO calls that the document list's actions make, each in one transaction. The document
 * insert, the tag-link move, the tag insert and the link insert run ActionDispatcher modes 4, 5,
 * 19 and 6.
 */

private fun DbConnection.execute(sql: String, bind: (SqlStatement) -> Unit) {
    // A single step is enough for a DELETE, which returns no rows; close runs even when bind or
    // step throws.
    val statement = prepare(sql)
    try {
        bind(statement)
        statement.step()
    } finally {
        statement.close()
    }
}

private fun <R> DbConnection.query(sql: String, vararg args: String, read: (SqlStatement) -> R): R {
    val statement = prepare(sql)
    try {
        // The args bind in order to parameters 1, 2 and so on; read receives the statement before
        // any step.
        args.forEachIndexed { i, arg -> statement.bindString(arg, i + 1) }
        return read(statement)
    } finally {
        statement.close()
    }
}

/**
 * Collects column 0 of every remaining row.
 */
private fun SqlStatement.strings(): List<String> = buildList { while (step()) add(getString(0)) }

/**
 * Returns null when no row has this id.
 */
fun DocumentDaoImpl.find(id: String): DocumentEntity? =
    db.performBlocking(true, false) { it.query("SELECT * FROM documents WHERE id = ?", id) { s -> readDocuments(s).firstOrNull() } }

fun DocumentDaoImpl.insert(document: DocumentEntity) {
    db.performBlocking(false, true) { ActionDispatcher(this, 4, document).invoke(it) }
}

/** The renamed row takes the old row's place and its tag links. */
fun DocumentDaoImpl.replace(oldId: String, document: DocumentEntity) {
    db.performBlocking(false, true) { connection ->
        insert(document)
        // The new row is inserted before mode 5 moves the links, and the old row is deleted last,
        // so the links have a row to point at before oldId's row and whatever still hangs on it
        // go.
        ActionDispatcher(document.id, 5, oldId).invoke(connection)
        connection.execute("DELETE FROM documents WHERE id = ?") { it.bindString(oldId, 1) }
    }
}

/** Its tag links go with it (ON DELETE CASCADE). */
fun DocumentDaoImpl.delete(id: String) {
    db.performBlocking(false, true) { connection -> connection.execute("DELETE FROM documents WHERE id = ?") { it.bindString(id, 1) } }
}

fun TagDaoImpl.names(): List<String> =
    db.performBlocking(true, false) { it.query("SELECT name FROM tags ORDER BY name COLLATE NOCASE") { s -> s.strings() } }

fun TagDaoImpl.namesFor(documentId: String): List<String> = db.performBlocking(true, false) {
    it.query("SELECT tags.name FROM tags INNER JOIN document_tags ON tags.id = document_tags.tagId WHERE document_tags.documentId = ? ORDER BY tags.name COLLATE NOCASE", documentId) { s -> s.strings() }
}

/** A name already taken is left as it is. */
fun TagDaoImpl.insert(name: String) {
    db.performBlocking(false, true) { ActionDispatcher(this, 19, arrayListOf(TagEntity(0, name))).invoke(it) }
}

/** The document's tags become exactly these names; names not yet tags are added. */
fun DocumentTagDaoImpl.replaceTags(tags: TagDaoImpl, documentId: String, names: List<String>) {
    // Every current link is removed first, so an empty names list leaves the document with no
    // tags.
    db.performBlocking(false, true) { connection ->
        connection.execute("DELETE FROM document_tags WHERE documentId = ?") { it.bindString(documentId, 1) }
        for (name in names) {
            tags.insert(name)
            // insert leaves a taken name alone, so this lookup finds the id either way; e.g. with
            // work already tag 3 and tax new, the links become (documentId, 3) and (documentId,
            // tax's new id).
            val tagId = connection.query("SELECT id FROM tags WHERE name = ?", name) { s -> s.step(); s.getLong(0) }
            ActionDispatcher(this, 6, arrayListOf(DocumentTagEntity(documentId, tagId))).invoke(connection)
        }
    }
}
