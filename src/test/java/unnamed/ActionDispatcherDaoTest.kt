package unnamed

import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherDaoTest {
    @Test
    fun daoModesInsertDocumentsAndTagsLinkMoveAndListThem() {
        val db = ArchivDatabase_Impl(File(getApplication().filesDir, "archiv.db"))
        fun write(target: Any, mode: Int, extra: Any) = db.performBlocking(false, true) { ActionDispatcher(target, mode, extra).invoke(it) }
        val documents = db.documentDao
        write(documents, 4, DocumentEntity("a", "Scan", "/a.pdf", 10, 1, null))
        // Mode 4 replaces a row with the same id.
        write(documents, 4, DocumentEntity("a", "Receipt", "/a.pdf", 12, 2, 5L))
        write(documents, 4, DocumentEntity("b", "Letter", "/b.pdf", 20, 3, null))
        // Mode 19: a null entry and an existing name give -1.
        assertEquals(listOf(1L, -1L, 2L, -1L), write(db.tagDao, 19, arrayListOf(TagEntity(0, "tax"), null, TagEntity(0, "work"), TagEntity(0, "tax"))))
        // Mode 6 skips nulls and duplicate links.
        write(db.documentTagDao, 6, arrayListOf(DocumentTagEntity("a", 1), null, DocumentTagEntity("a", 1), DocumentTagEntity("a", 2)))
        assertEquals(listOf("tax", "work"), db.tagDao.namesFor("a"))
        // Mode 5 moves a's links to b: the new id binds first, the old one second.
        write("b", 5, "a")
        assertEquals(listOf(listOf(), listOf("tax", "work")), listOf(db.tagDao.namesFor("a"), db.tagDao.namesFor("b")))
        val tags = db.performBlocking(true, false) { ActionDispatcher("SELECT * FROM tags WHERE name IN (?,?) ORDER BY name DESC", 20, listOf("tax", "work")).invoke(it) }
        assertEquals(listOf(TagEntity(2, "work"), TagEntity(1, "tax")), tags)
        assertEquals(listOf(DocumentEntity("b", "Letter", "/b.pdf", 20, 3, null), DocumentEntity("a", "Receipt", "/a.pdf", 12, 2, 5L)),
            db.performBlocking(true, false, DocumentSearchBlock("", documents, 0)))
        db.close()
    }
}
