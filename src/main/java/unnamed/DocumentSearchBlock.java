/*
 * Runs one search on the connection it is given. It picks the ORDER BY from kind, binds the query
 * into a LIKE pattern and reads the rows through the DAO, closing the statement afterwards.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The document search without tags: file names containing the query, ordered by name (kind 0),
 * by size (kind 1) or by recent use (kind 2).
 */
public final class DocumentSearchBlock implements Function1<DbConnection, List<DocumentEntity>> {
    private final String query;
    private final DocumentDaoImpl dao;
    private final int kind;

    public DocumentSearchBlock(String query, DocumentDaoImpl dao, int kind) {
        this.query = query;
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public List<DocumentEntity> invoke(DbConnection connection) {
        String order;
        switch (kind) {
            case 0:
                order = "fileName COLLATE NOCASE ASC";
                break;
            case 1:
                order = "fileSizeBytes DESC";
                break;
            default:
                // Any kind other than 0 or 1 lands here. A document never opened sorts by
                // modifiedAtMillis; e.g. lastOpened null with modified 500 sorts as 500, and
                // lastOpened 900 sorts as 900.
                order = "MAX(COALESCE(lastOpenedAtMillis, 0), modifiedAtMillis) DESC";
                break;
        }
        // The query is bound as a parameter, not concatenated into the SQL. An empty query matches
        // every row, and a % or _ in it acts as a LIKE wildcard.
        SqlStatement statement = connection.prepare("SELECT * FROM documents WHERE fileName LIKE '%' || ? || '%' ORDER BY " + order);
        try {
            statement.bindString(query, 1);
            return dao.readDocuments(statement);
        } finally {
            statement.close();
        }
    }
}
