package unnamed;

import static org.junit.Assert.assertEquals;

import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherDaoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Object write(ArchivDatabase_Impl db, Object target, int mode, Object extra) {
        return db.performBlocking(false, true, connection -> new ActionDispatcher(target, mode, extra).invoke(connection));
    }

    private static List<String> links(ArchivDatabase_Impl db) {
        return db.performBlocking(true, false, connection -> {
            List<String> links = new ArrayList<>();
            SqlStatement statement = connection.prepare("SELECT documentId, tagId FROM document_tags ORDER BY documentId, tagId");
            while (statement.step()) {
                links.add(statement.getString(0) + statement.getLong(1));
            }
            statement.close();
            return links;
        });
    }

    @Test
    public void daoModesInsertDocumentsAndTagsLinkMoveAndListThem() {
        ArchivDatabase_Impl db = new ArchivDatabase_Impl(new File(folder.getRoot(), "archiv.db"));
        DocumentDaoImpl documents = db.getDocumentDao();
        write(db, documents, 4, new DocumentEntity("a", "Scan", "/a.pdf", 10, 1, null));
        // Mode 4 replaces a row with the same id.
        write(db, documents, 4, new DocumentEntity("a", "Receipt", "/a.pdf", 12, 2, 5L));
        write(db, documents, 4, new DocumentEntity("b", "Letter", "/b.pdf", 20, 3, null));
        // Mode 19: a null entry and an existing name give -1.
        Object ids = write(db, db.getTagDao(), 19, new ArrayList<>(Arrays.asList(new TagEntity(0, "tax"), null, new TagEntity(0, "work"), new TagEntity(0, "tax"))));
        assertEquals(Arrays.asList(1L, -1L, 2L, -1L), ids);
        // Mode 6 skips nulls and duplicate links.
        write(db, db.getDocumentTagDao(), 6, new ArrayList<>(Arrays.asList(new DocumentTagEntity("a", 1), null, new DocumentTagEntity("a", 1), new DocumentTagEntity("a", 2))));
        assertEquals(Arrays.asList("a1", "a2"), links(db));
        // Mode 5 moves a's links to b: the new id binds first, the old one second.
        write(db, "b", 5, "a");
        assertEquals(Arrays.asList("b1", "b2"), links(db));
        Object tags = db.performBlocking(true, false, connection -> new ActionDispatcher("SELECT * FROM tags WHERE name IN (?,?) ORDER BY name DESC", 20, Arrays.asList("tax", "work")).invoke(connection));
        assertEquals(Arrays.asList(new TagEntity(2, "work"), new TagEntity(1, "tax")), tags);
        assertEquals(Arrays.asList(new DocumentEntity("b", "Letter", "/b.pdf", 20, 3, null), new DocumentEntity("a", "Receipt", "/a.pdf", 12, 2, 5L)),
                db.performBlocking(true, false, new DocumentSearchBlock("", documents, 0)));
        db.close();
    }
}
