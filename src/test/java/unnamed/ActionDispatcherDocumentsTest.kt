package unnamed

import android.app.Activity
import android.content.Intent
import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl
import java.io.File
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherDocumentsTest {
    @Test
    fun openShowsAChooserOrSaysWhyNotAndExportWaitsForThePermission() = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val exports = Job()
        val model = DocumentsViewModel(activity, DocumentRepository(ArchivDatabase_Impl(File(activity.filesDir, "archiv.db"))), CoroutineScope(exports + Dispatchers.Unconfined))
        fun act(mode: Int, extra: Any, obj: Any) = ActionDispatcher(model, mode, extra).invoke(obj)
        val file = File(model.storage.directory, "a.pdf").apply { parentFile!!.mkdirs(); createNewFile() }
        act(7, activity, file.path)
        val chooser = shadowOf(activity).nextStartedActivity
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("Open scan", "application/pdf", model.storage.contentUriFor(file.path)), listOf(chooser.getStringExtra(Intent.EXTRA_TITLE), view.type, view.data))
        act(7, activity, "/elsewhere/c.pdf")
        assertEquals("Not one of the app's documents: /elsewhere/c.pdf", model.message.value)
        shadowOf(activity.application).checkActivities(true)
        act(7, activity, file.path)
        assertEquals("No PDF app found to open this document.", model.message.value)
        val pending = MutableValueState<Any?>("missing.pdf")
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
}
