/*
 * Drives ActionDispatcher's document modes against a database file. Mode 7 opens a stored PDF
 * through a chooser, and mode 8 exports a pending file once storage permission is known. The DAO
 * modes insert documents and tags, link them, move links between documents and list the results.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl
import java.io.File
import kotlinx.coroutines.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherDocumentsTest {
    @Test
    fun openShowsAChooserOrSaysWhyNotAndExportWaitsForThePermission() = runBlocking {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val exports = Job()
        // Exports launch in a scope built on the exports job with an unconfined dispatcher.
        // Completing and joining that job later therefore waits for every export the test started.
        val model = DocumentsViewModel(activity, DocumentRepository(ArchivDatabase_Impl(File(activity.filesDir, "documents.db"))), CoroutineScope(exports + Dispatchers.Unconfined))
        fun act(mode: Int, extra: Any, argument: Any) = ActionDispatcher(model, mode, extra).invoke(argument)
        val file = File(model.storage.directory, "a.pdf").apply { parentFile!!.mkdirs(); createNewFile() }
        act(7, activity, file.path)
        val chooser = shadowOf(activity).nextStartedActivity
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("Open scan", "application/pdf", model.storage.contentUriFor(file.path)), listOf(chooser.getStringExtra(Intent.EXTRA_TITLE), view.type, view.data))
        act(7, activity, "/elsewhere/c.pdf")
        assertEquals("Not one of the app's documents: /elsewhere/c.pdf", model.message.value)
        // Once Robolectric checks that started activities resolve, the same open fails. The
        // dispatcher then reports the missing PDF app instead of throwing.
        shadowOf(activity.application).checkActivities(true)
        act(7, activity, file.path)
        assertEquals("No PDF app found to open this document.", model.message.value)
        val pending = MutableValueState<Any?>("missing.pdf")
        // A denied permission clears the pending name and explains why. Granting it with nothing
        // pending does nothing, and granting it for a name that has no file ends the export with
        // Document not found.
        act(8, pending, false)
        assertEquals(listOf(null, "Storage permission is required to export on this Android version."), listOf(pending.value, model.message.value))
        model.message.value = null
        act(8, pending, true)
        assertNull(model.message.value)
        pending.value = "missing.pdf"
        act(8, pending, true)
        exports.complete()
        exports.join()
        assertEquals("Document not found.", model.message.value)
    }

    @Test
    fun daoModesInsertDocumentsAndTagsLinkMoveAndListThem() {
        val db = ArchivDatabase_Impl(File(getApplication().filesDir, "documents.db"))
        fun write(target: Any, mode: Int, extra: Any) = db.performBlocking(false, true) { ActionDispatcher(target, mode, extra).invoke(it) }
        val documents = db.documentDao
        write(documents, 4, DocumentEntity("a", "Scan", "/a.pdf", 10, 1, null))
        write(documents, 4, DocumentEntity("a", "Receipt", "/a.pdf", 12, 2, 5L))
        write(documents, 4, DocumentEntity("b", "Letter", "/b.pdf", 20, 3, null))
        // Insert results are row ids. The null entry and the repeated name tax both yield -1, so
        // tax gets id 1 and work gets id 2.
        assertEquals(listOf(1L, -1L, 2L, -1L), write(db.tagDao, 19, arrayListOf(TagEntity(0, "tax"), null, TagEntity(0, "work"), TagEntity(0, "tax"))))
        write(db.documentTagDao, 6, arrayListOf(DocumentTagEntity("a", 1), null, DocumentTagEntity("a", 1), DocumentTagEntity("a", 2)))
        assertEquals(listOf("tax", "work"), db.tagDao.namesFor("a"))
        // Mode 5 moves a's tag links to b, leaving a with none.
        write("b", 5, "a")
        assertEquals(listOf(listOf(), listOf("tax", "work")), listOf(db.tagDao.namesFor("a"), db.tagDao.namesFor("b")))
        val tags = db.performBlocking(true, false) { ActionDispatcher("SELECT * FROM tags WHERE name IN (?,?) ORDER BY name DESC", 20, listOf("tax", "work")).invoke(it) }
        assertEquals(listOf(TagEntity(2, "work"), TagEntity(1, "tax")), tags)
        // Document a was written twice under the same id, and only the later Receipt row remains.
        assertEquals(listOf(DocumentEntity("b", "Letter", "/b.pdf", 20, 3, null), DocumentEntity("a", "Receipt", "/a.pdf", 12, 2, 5L)),
            db.performBlocking(true, false, DocumentSearchBlock("", documents, 0)))
        db.close()
    }
}
