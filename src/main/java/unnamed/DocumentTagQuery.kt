/*
 * Turns a request into values for a flow collector, chosen by kind. For a search, it normalises
 * the query text, sort order and tag list. It then wraps either a plain search block or a
 * hand-built SQL string with one parameter group per tag in a Room flow. That flow watches the
 * documents, tags and document_tags tables, and each result it yields is forwarded to the
 * collector. The other kinds cast operand to a suspend function of matching arity, call it once on
 * values unpacked from the input, and emit that single result.
 */
package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Kind picks the behaviour: 0 searches documents from a (query, sort order, tags) triple; 1, 2 and
 * any other kind apply operand to one, four or two values and emit the result.
 */
class DocumentTagQuery(
    private val kind: Int,
    private val operand: Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * Argument order is swapped, so the function ends up in operand.
     */
    constructor(function: Function<*>, kind: Int) : this(kind, function)

    /**
     * value must match kind: a Triple for kind 0, anything for kind 1, and an Array of at least
     * four elements for kind 2 or at least two for any other kind. A wrong shape fails with a cast
     * or index exception.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                val triple = value as Triple<*, *, *>
                val rawQuery = triple.first as String
                val sortOrder = triple.second as SortOrder
                val tags = triple.third as List<*>
                val dao = (operand as DocumentRepository).database.documentDao
                val trimmed = rawQuery.trim()
                // A blank query becomes empty, so the LIKE pattern reduces to '%%' and matches
                // every non-null fileName.
                val query = if (trimmed.isBlank()) "" else trimmed
                // Duplicates are removed because the HAVING clause counts distinct tag names. With
                // tags a, b, a the list becomes a, b with size 2, whereas an undeduplicated size
                // of 3 could never be reached.
                val tagList = tags.distinct()
                val flow: Flow<Any?>
                if (tagList.isEmpty()) {
                    // The last number handed to the search block is not the ordinal: ordinal 0
                    // passes 2, 1 passes 0 and 2 passes 1, and the tagged branch below uses a
                    // different mapping.
                    flow = when (sortOrder.ordinal) {
                        0 -> createFlow(dao.db, true, arrayOf("document_tags", "tags", "documents"),
                            DocumentSearchBlock(query, dao, 2))
                        1 -> createFlow(dao.db, true, arrayOf("document_tags", "tags", "documents"),
                            DocumentSearchBlock(query, dao, 0))
                        2 -> createFlow(dao.db, true, arrayOf("document_tags", "tags", "documents"),
                            DocumentSearchBlock(query, dao, 1))
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    val size = tagList.size
                    flow = when (sortOrder.ordinal) {
                        0 -> {
                            val builder = StringBuilder()
                            builder.append("SELECT * FROM documents WHERE fileName LIKE '%' || ? || '%' AND id IN (SELECT documentId FROM document_tags INNER JOIN tags ON tags.id = document_tags.tagId WHERE tags.name IN (")
                            SqliteUtil.appendPlaceholders(builder, size)
                            // With the final parameter bound to the tag count, a document passes
                            // only when it carries every selected tag. A document tagged only a
                            // counts 1 against 2 and is left out.
                            val sql = builder.append(") GROUP BY documentId HAVING COUNT(DISTINCT tags.name) = ")
                                .append("?")
                                .append(") ORDER BY MAX(COALESCE(lastOpenedAtMillis, 0), modifiedAtMillis) DESC")
                                .toString()
                            createFlow(dao.db, true, arrayOf("document_tags", "tags", "documents"),
                                TaggedDocumentSearchBlock(sql, query, tagList, size, size, dao, 0))
                        }
                        1 -> {
                            val builder = StringBuilder()
                            builder.append("SELECT * FROM documents WHERE fileName LIKE '%' || ? || '%' AND id IN (SELECT documentId FROM document_tags INNER JOIN tags ON tags.id = document_tags.tagId WHERE tags.name IN (")
                            SqliteUtil.appendPlaceholders(builder, size)
                            val sql = builder.append(") GROUP BY documentId HAVING COUNT(DISTINCT tags.name) = ")
                                .append("?").append(") ORDER BY fileName COLLATE NOCASE ASC").toString()
                            createFlow(dao.db, true, arrayOf("document_tags", "tags", "documents"),
                                TaggedDocumentSearchBlock(sql, query, tagList, size, size, dao, 2))
                        }
                        2 -> {
                            val builder = StringBuilder()
                            builder.append("SELECT * FROM documents WHERE fileName LIKE '%' || ? || '%' AND id IN (SELECT documentId FROM document_tags INNER JOIN tags ON tags.id = document_tags.tagId WHERE tags.name IN (")
                            SqliteUtil.appendPlaceholders(builder, size)
                            val sql = builder.append(") GROUP BY documentId HAVING COUNT(DISTINCT tags.name) = ")
                                .append("?").append(") ORDER BY fileSizeBytes DESC").toString()
                            createFlow(dao.db, true, arrayOf("document_tags", "tags", "documents"),
                                TaggedDocumentSearchBlock(sql, query, tagList, size, size, dao, 1))
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // A collector that already failed rethrows its error instead of collecting
                collector.emitAll(flow)
            }
            1 -> {
                val result = (operand as suspend (Any?) -> Any?).invoke(value)
                collector.emit(result)
            }
            2 -> {
                val values = value as Array<*>
                val result = (operand as suspend (Any?, Any?, Any?, Any?) -> Any?)
                    .invoke(values[0], values[1], values[2], values[3])
                collector.emit(result)
            }
            else -> {
                val values = value as Array<*>
                val result = (operand as suspend (Any?, Any?) -> Any?).invoke(values[0], values[1])
                collector.emit(result)
            }
        }
    }
}
