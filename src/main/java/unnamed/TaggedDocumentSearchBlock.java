/*
 * Runs a tag-filtered document search on a database connection. It prepares the given SQL, binds
 * the search text, each tag name and the tag count, and then hands the statement to the DAO, which
 * reads the documents.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The document search with tags. The SQL already holds the order, so the kind (which search built
 * it) changes nothing here: the query binds to 1, the tag names after it, the tag count last.
 */
public final class TaggedDocumentSearchBlock implements Function1<DbConnection, List<DocumentEntity>> {
    private final String sql;
    private final String query;
    private final List<?> tags;
    private final int placeholders;
    private final int tagCount;
    private final DocumentDaoImpl dao;

    public TaggedDocumentSearchBlock(String sql, String query, List<?> tags, int placeholders, int tagCount, DocumentDaoImpl dao, int kind) {
        this.sql = sql;
        this.query = query;
        this.tags = tags;
        this.placeholders = placeholders;
        this.tagCount = tagCount;
        this.dao = dao;
    }

    @Override
    public List<DocumentEntity> invoke(DbConnection connection) {
        SqlStatement statement = connection.prepare(sql);
        try {
            statement.bindString(query, 1);
            int index = 2;
            for (Object tag : tags) {
                statement.bindString((String) tag, index);
                index++;
            }
            // The count lands right after the last tag only when placeholders equals the number of
            // tags. For example, placeholders 2 with the tags tax and work binds them at 2 and 3
            // and the count at 4.
            statement.bindLong(tagCount, 2 + placeholders);
            return dao.readDocuments(statement);
        } finally {
            statement.close();
        }
    }
}
