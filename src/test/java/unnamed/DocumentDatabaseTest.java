package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentDatabaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File file;
    private ArchivDatabase_Impl db;

    @Before
    public void open() throws Exception {
        file = new File(folder.getRoot(), "archiv.db");
        db = new ArchivDatabase_Impl(file);
    }

    @After
    public void close() {
        db.close();
    }

    private <R> R read(Function1<DbConnection, R> block) {
        return db.performBlocking(true, false, block);
    }

    private void write(String sql, Object... args) {
        db.performBlocking(false, true, connection -> {
            SqlStatement statement = connection.prepare(sql);
            try {
                for (int i = 0; i < args.length; i++) {
                    if (args[i] instanceof String) {
                        statement.bindString((String) args[i], i + 1);
                    } else if (args[i] == null) {
                        statement.bindNull(i + 1);
                    } else {
                        statement.bindLong(((Number) args[i]).longValue(), i + 1);
                    }
                }
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }

    private List<String> column(String sql) {
        return read(connection -> {
            List<String> values = new ArrayList<>();
            SqlStatement statement = connection.prepare(sql);
            try {
                while (statement.step()) {
                    values.add(statement.getString(0));
                }
            } finally {
                statement.close();
            }
            return values;
        });
    }

    private void insertDocument(String id, String name, long size, long modified, Long opened) {
        write("INSERT INTO documents VALUES (?,?,?,?,?,?)", id, name, "/docs/" + id + ".pdf", size, modified, opened);
    }

    private void tag(String documentId, String tagName) {
        write("INSERT OR IGNORE INTO tags (name) VALUES (?)", tagName);
        write("INSERT INTO document_tags SELECT ?, id FROM tags WHERE name = ?", documentId, tagName);
    }

    @Test
    public void openCreatesSchemaVersionTwoAndChecksItOnEveryOpen() {
        assertEquals(Arrays.asList("2"), column("PRAGMA user_version"));
        assertEquals(Arrays.asList("da26480b70602a7c710d7f5f7ce40518"), column("SELECT identity_hash FROM room_master_table"));
        assertEquals(Arrays.asList("1"), column("PRAGMA foreign_keys"));
        assertEquals(Arrays.asList("document_tags", "documents", "index_document_tags_documentId", "index_document_tags_tagId",
                "index_documents_fileName", "index_documents_lastOpenedAtMillis", "index_documents_modifiedAtMillis",
                "index_tags_name", "room_master_table", "tags"),
                column("SELECT name FROM sqlite_master WHERE name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%' ORDER BY name"));
        insertDocument("a", "Receipt", 10, 1, null);
        db.close();

        db = new ArchivDatabase_Impl(file);
        assertEquals(Arrays.asList("Receipt"), column("SELECT fileName FROM documents"));
        assertTrue(read(connection -> new DocumentDatabaseCallback(db).validateSchema(connection)).isValid);

        // A tags table whose name index is no longer unique is reported with both texts.
        write("DROP INDEX index_tags_name");
        write("CREATE INDEX index_tags_name ON tags (name)");
        SchemaCheckResult result = read(connection -> new DocumentDatabaseCallback(db).validateSchema(connection));
        assertFalse(result.isValid);
        assertTrue(result.expectedFoundMsg, result.expectedFoundMsg.startsWith("tags(com.armanmaurya.archiv.data.local.entities.TagEntity).\n Expected:\n"));
        assertTrue(result.expectedFoundMsg.contains("name='index_tags_name', unique=true"));
        assertTrue(result.expectedFoundMsg.contains(" Found:\n") && result.expectedFoundMsg.contains("unique=false"));
        db.close();
        db = new ArchivDatabase_Impl(file);
        try {
            column("SELECT id FROM tags");
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("tags(com.armanmaurya.archiv.data.local.entities.TagEntity)"));
        }
    }

    @Test
    public void deletingADocumentOrATagRemovesItsLinks() {
        insertDocument("a", "Receipt", 10, 1, null);
        insertDocument("b", "Letter", 20, 2, null);
        tag("a", "work");
        tag("a", "tax");
        tag("b", "work");
        write("DELETE FROM documents WHERE id = ?", "a");
        assertEquals(Arrays.asList("b"), column("SELECT documentId FROM document_tags"));
        write("DELETE FROM tags WHERE name = ?", "work");
        assertEquals(Collections.emptyList(), column("SELECT documentId FROM document_tags"));
        assertEquals(Arrays.asList("tax"), column("SELECT name FROM tags"));
    }

    private static List<String> names(Object documents) {
        List<String> names = new ArrayList<>();
        for (Object document : (List<?>) documents) {
            names.add(((DocumentEntity) document).fileName);
        }
        return names;
    }

    @Test
    public void searchFlowFiltersByNameAndAllTagsInEachOrderAndFollowsChanges() throws Exception {
        insertDocument("a", "Tax 2023", 300, 10, 50L);
        insertDocument("b", "receipt", 100, 40, null);
        insertDocument("c", "Tax 2024", 200, 30, null);
        tag("a", "tax");
        tag("a", "paid");
        tag("c", "tax");
        MutableStateFlow<Object> search = StateFlowKt.MutableStateFlow(new Triple<>("  ", SortOrder.RECENT, Collections.emptyList()));
        Flow results = FlowKt.transformLatest(search, new DocumentTagQuery(0, new DocumentRepository(db)));
        LinkedBlockingQueue<Object> emitted = new LinkedBlockingQueue<>();
        Job job = FlowKt.launchIn(FlowKt.onEach(results, (value, continuation) -> {
            emitted.add(value);
            return Unit.INSTANCE;
        }), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
        try {
            assertEquals(Arrays.asList("Tax 2023", "receipt", "Tax 2024"), names(emitted.poll(5, TimeUnit.SECONDS)));
            search.setValue(new Triple<>("", SortOrder.NAME, Collections.emptyList()));
            assertEquals(Arrays.asList("receipt", "Tax 2023", "Tax 2024"), names(emitted.poll(5, TimeUnit.SECONDS)));
            search.setValue(new Triple<>(" tax ", SortOrder.SIZE, Collections.emptyList()));
            assertEquals(Arrays.asList("Tax 2023", "Tax 2024"), names(emitted.poll(5, TimeUnit.SECONDS)));
            search.setValue(new Triple<>("", SortOrder.NAME, Arrays.asList("tax")));
            assertEquals(Arrays.asList("Tax 2023", "Tax 2024"), names(emitted.poll(5, TimeUnit.SECONDS)));
            // Every chosen tag must be on the document.
            search.setValue(new Triple<>("", SortOrder.RECENT, Arrays.asList("tax", "paid")));
            assertEquals(Arrays.asList("Tax 2023"), names(emitted.poll(5, TimeUnit.SECONDS)));
            tag("c", "paid");
            assertEquals(Arrays.asList("Tax 2023", "Tax 2024"), names(emitted.poll(5, TimeUnit.SECONDS)));
            write("UPDATE documents SET lastOpenedAtMillis = ? WHERE id = ?", 99, "c");
            assertEquals(Arrays.asList("Tax 2024", "Tax 2023"), names(emitted.poll(5, TimeUnit.SECONDS)));
            write("DELETE FROM tags WHERE name = ?", "paid");
            assertEquals(Collections.emptyList(), names(emitted.poll(5, TimeUnit.SECONDS)));
            assertNull(emitted.poll(200, TimeUnit.MILLISECONDS));
        } finally {
            job.cancel(null);
        }
    }
}
