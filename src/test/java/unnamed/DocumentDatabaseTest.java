/*
 * Tests the generated document database against a real file in a temporary folder: schema creation
 * and validation, cascading deletes, and the live search flow. write and column run raw SQL
 * through performBlocking, the first as a write transaction and the second as a read. Each test
 * opens a fresh database in setup and closes it afterwards. Some tests reopen the same file to
 * check what happens on the next open.
 */
package unnamed;

import static org.junit.Assert.*;
import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl;
import java.io.File;
import java.util.*;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import kotlin.Triple;
import kotlin.Unit;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.*;
import org.junit.*;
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
  public void open() {
    file = new File(folder.getRoot(), "documents.db");
    // Opening the class over a new path creates the schema in that file.
    db = new ArchivDatabase_Impl(file);
  }

  @After
  public void close() {
    db.close();
  }

  /**
   * Binds each argument by its runtime type, using 1-based positions; Strings are bound as text,
   * null as NULL, and any other Number as a long.
   */
  private void write(String sql, Object... args) {
    db.performBlocking(false, true, connection -> {
      SqlStatement statement = connection.prepare(sql);
      for (int i = 0; i < args.length; i++) {
        if (args[i] instanceof String) statement.bindString((String) args[i], i + 1);
        else if (args[i] == null) statement.bindNull(i + 1);
        else statement.bindLong(((Number) args[i]).longValue(), i + 1);
      }
      statement.step();
      statement.close();
      return Unit.INSTANCE;
    });
  }

  /**
   * Reads the first column of every row as a string, in the order the query returns them.
   */
  private List<String> column(String sql) {
    return db.performBlocking(true, false, connection -> {
      List<String> values = new ArrayList<>();
      SqlStatement statement = connection.prepare(sql);
      while (statement.step()) values.add(statement.getString(0));
      statement.close();
      return values;
    });
  }

  private SchemaCheckResult validate() {
    // Runs schema validation inside a read so the callback can inspect the live connection.
    return db.performBlocking(true, false, connection -> new DocumentDatabaseCallback(db).validateSchema(connection));
  }

  private void insertDocument(String id, String name, long size, long modified, Long opened) {
    // Column order is id, file name, path, size, modified time, last-opened time; the path is
    // derived from the id.
    write("INSERT INTO documents VALUES (?,?,?,?,?,?)", id, name, "/docs/" + id + ".pdf", size, modified, opened);
  }

  private void tag(String documentId, String tagName) {
    write("INSERT OR IGNORE INTO tags (name) VALUES (?)", tagName);
    // Links a document to a tag by looking up the tag's id by name; the insert before it makes
    // sure the tag exists and ignores repeats.
    write("INSERT INTO document_tags SELECT ?, id FROM tags WHERE name = ?", documentId, tagName);
  }

  @Test
  public void openCreatesAndValidatesSchema() {
    assertEquals(List.of("2"), column("PRAGMA user_version"));
    assertEquals(List.of("da26480b70602a7c710d7f5f7ce40518"), column("SELECT identity_hash FROM room_master_table"));
    // Foreign keys must be on, since the cascade test depends on them.
    assertEquals(List.of("1"), column("PRAGMA foreign_keys"));
    assertEquals(List.of("document_tags", "documents", "index_document_tags_documentId", "index_document_tags_tagId",
        "index_documents_fileName", "index_documents_lastOpenedAtMillis", "index_documents_modifiedAtMillis",
        "index_tags_name", "room_master_table", "tags"),
        column("SELECT name FROM sqlite_master WHERE name NOT LIKE 'sqlite_%' AND name NOT LIKE 'android_%' ORDER BY name"));
    insertDocument("a", "Receipt", 10, 1, null);
    // Reopening an existing, matching file keeps its rows and still passes validation.
    db.close();
    db = new ArchivDatabase_Impl(file);
    assertEquals(List.of("Receipt"), column("SELECT fileName FROM documents"));
    assertTrue(validate().isValid);

    // Swaps the unique index for a non-unique one with the same name, so validation must report
    // both the expected and the found definition.
    write("DROP INDEX index_tags_name");
    write("CREATE INDEX index_tags_name ON tags (name)");
    String message = validate().expectedFoundMsg;
    assertTrue(message, message.startsWith("tags(com.armanmaurya.archiv.data.local.entities.TagEntity).\n Expected:\n"));
    assertTrue(message.contains("name='index_tags_name', unique=true") && message.contains(" Found:\n") && message.contains("unique=false"));
    db.close();
    // On reopen, the mismatch surfaces on first use as an IllegalStateException that names the
    // table.
    db = new ArchivDatabase_Impl(file);
    try {
      column("SELECT id FROM tags");
      fail();
    } catch (IllegalStateException e) {
      assertTrue(e.getMessage().contains("tags(com.armanmaurya.archiv.data.local.entities.TagEntity)"));
    }
  }

  @Test
  public void deletesCascade() {
    insertDocument("a", "Receipt", 10, 1, null);
    insertDocument("b", "Letter", 20, 2, null);
    tag("a", "work");
    tag("a", "tax");
    tag("b", "work");
    // Deleting a document removes its tag links.
    write("DELETE FROM documents WHERE id = ?", "a");
    assertEquals(List.of("b"), column("SELECT documentId FROM document_tags"));
    // Deleting a tag removes its links but leaves the other tags.
    write("DELETE FROM tags WHERE name = ?", "work");
    assertEquals(List.of(), column("SELECT documentId FROM document_tags"));
    assertEquals(List.of("tax"), column("SELECT name FROM tags"));
  }

  @Test
  public void searchFlowFiltersSortsAndFollows() throws Exception {
    // Only "a" has a last-opened time; the sizes 300, 100 and 200 set the order checked by the
    // size sort.
    insertDocument("a", "Tax 2023", 300, 10, 50L);
    insertDocument("b", "receipt", 100, 40, null);
    insertDocument("c", "Tax 2024", 200, 30, null);
    tag("a", "tax");
    tag("a", "paid");
    tag("c", "tax");
    // A blank query with no tags matches everything; RECENT puts a (opened at 50) first, then b
    // and c by their modified times of 40 and 30.
    MutableStateFlow<Object> search = StateFlowKt.MutableStateFlow(new Triple<>("  ", SortOrder.RECENT, List.of()));
    LinkedBlockingQueue<List<String>> emitted = new LinkedBlockingQueue<>();
    // transformLatest drops the previous query whenever the search state changes, and each emitted
    // list is handed to the test thread through a blocking queue.
    Job job = FlowKt.launchIn(FlowKt.onEach(FlowKt.transformLatest(search, new DocumentTagQuery(0, new DocumentRepository(db))), (value, c) -> {
      List<String> names = new ArrayList<>();
      for (Object document : (List<?>) value) names.add(((DocumentEntity) document).fileName);
      emitted.add(names);
      return Unit.INSTANCE;
    }), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    try {
      assertEquals(List.of("Tax 2023", "receipt", "Tax 2024"), emitted.poll(5, TimeUnit.SECONDS));
      // The name sort ignores case, so "receipt" comes before "Tax".
      search.setValue(new Triple<>("", SortOrder.NAME, List.of()));
      assertEquals(List.of("receipt", "Tax 2023", "Tax 2024"), emitted.poll(5, TimeUnit.SECONDS));
      // The query is trimmed and matched without case; the size sort puts 300 before 200.
      search.setValue(new Triple<>(" tax ", SortOrder.SIZE, List.of()));
      assertEquals(List.of("Tax 2023", "Tax 2024"), emitted.poll(5, TimeUnit.SECONDS));
      // With several tags, a document must carry all of them.
      search.setValue(new Triple<>("", SortOrder.RECENT, List.of("tax", "paid")));
      assertEquals(List.of("Tax 2023"), emitted.poll(5, TimeUnit.SECONDS));
      // Adding a tag link makes the flow emit again without any change to the search.
      tag("c", "paid");
      assertEquals(List.of("Tax 2023", "Tax 2024"), emitted.poll(5, TimeUnit.SECONDS));
      write("UPDATE documents SET lastOpenedAtMillis = ? WHERE id = ?", 99, "c");
      // Setting c's last-opened time to 99 moves it ahead of a's 50.
      assertEquals(List.of("Tax 2024", "Tax 2023"), emitted.poll(5, TimeUnit.SECONDS));
      write("DELETE FROM tags WHERE name = ?", "paid");
      assertEquals(List.of(), emitted.poll(5, TimeUnit.SECONDS));
      // Removing the tag gives one empty list and no further emission.
      assertNull(emitted.poll(200, TimeUnit.MILLISECONDS));
    } finally {
      job.cancel(null);
    }
  }
}
