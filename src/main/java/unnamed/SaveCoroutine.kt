/*
 * invoke starts save as a coroutine on the continuation it is given. save runs writeDocument on
 * the IO dispatcher and then clears saving on the view model before reporting, whether the write
 * succeeded or not. writeDocument decodes and draws the pages one at a time, recycling each bitmap
 * once it is drawn. It inserts the documents row only after the PDF has been fully written.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.armanmaurya.archiv.data.local.ArchivDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The save job of CaptureViewModel.save: prepares every page through decodePage, writes them as
 * one PDF (a page per picture, each the size of its picture) into the app's documents folder,
 * records it in the documents table, then clears saving and reports the file to the callback. A
 * save that yields no page, or fails, sets the error message instead.
 */
class SaveCoroutine(
    val viewModel: CaptureViewModel,
    val pages: List<*>,
    val context: Context,
    val callback: SaveCallback,
    completion: Continuation<*>?,
    kind: Int,
) : SuspendFunction2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (suspend { save() }).startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)

    private suspend fun save() {
        val file = try {
            withContext(Dispatchers.IO) { writeDocument() }
        } catch (e: Exception) {
            // Any exception from the write, including one from decoding or the database insert, is
            // logged and turned into the null result.
            Log.e("SaveDocument", "Unable to save the captured pages", e)
            null
        }
        // Saving is cleared before the outcome is reported, so neither the error message nor the
        // callback sees saving still set.
        viewModel.setSaving(false)
        if (file == null) {
            viewModel.setErrorMessage("Unable to save the document.")
        } else {
            callback.onSaved(file)
        }
    }

    private fun writeDocument(): File? {
        val folder = DocumentStore(context).directory
        // The folder is created before any page is decoded, so it exists even when no page can be
        // written.
        folder.mkdirs()
        val file = File(folder, "Scan_" + System.currentTimeMillis() + ".pdf")
        PdfDocumentWriter().use { pdf ->
            for (page in pages) {
                // Pages that decodePage cannot prepare are skipped, so the PDF may have fewer
                // pages than the list. If every page is skipped, null is returned before the
                // output file is created.
                val bitmap = CaptureViewModel.decodePage(viewModel, context, page as PageItem) ?: continue
                pdf.startPage(bitmap.width, bitmap.height).drawBitmap(bitmap, 0f, 0f, null)
                pdf.finishPage()
                bitmap.recycle()
            }
            if (pdf.pageCount == 0) return null
            file.outputStream().use { pdf.writeTo(it) }
        }
        // This runs after use has closed the writer and the stream, so length and lastModified
        // describe the finished file. The path is given for two fields, and the last field is
        // null.
        ArchivDatabase.getInstance(context).documentDao
            .insert(DocumentEntity(file.path, file.name, file.path, file.length(), file.lastModified(), null))
        return file
    }
}
