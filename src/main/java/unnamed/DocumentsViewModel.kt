package unnamed

import android.content.Context
import android.content.Intent
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The document list's view model: its actions (open, share, export...) act on the documents in
 * storage, and their outcome reaches the screen as message.
 */
class DocumentsViewModel(context: Context, private val scope: CoroutineScope) {
    @JvmField
    val storage = DocumentStore(context)
    private val exportHost = ExportHost(storage)

    /** The last message for the user, null once shown. */
    val message = MutableStateFlow<String?>(null)

    fun showMessage(text: String) {
        message.value = text
    }

    /** Copies the document to Downloads (ActionDispatcher mode 8, once storage permission is answered). */
    fun exportDocument(path: String): Job = scope.launch {
        try {
            exportHost.exportToDownloads(path)
            showMessage("PDF exported to Downloads.")
        } catch (e: Exception) {
            showMessage(e.message ?: "Unable to export this document.")
        }
    }

    /** Offers the document's PDF to another app (the card's and the grid's Share action). */
    fun shareDocument(context: Context, path: String) {
        try {
            val send = Intent(Intent.ACTION_SEND)
                .setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, storage.contentUriFor(path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(send, "Share scan"))
        } catch (e: IllegalArgumentException) {
            showMessage(e.message ?: "Unable to share this document.")
        } catch (e: IOException) {
            showMessage(e.message ?: "Unable to share this document.")
        }
    }
}
