/*
 * Actions launch in the given scope and return their Job. Export runs in the scope's own context;
 * rename, delete, the tag writes and import switch to Dispatchers.IO through io. Files live in
 * storage's directory while their rows go through the repository's DAOs. A document's id is its
 * file path, which is why rename replaces the row. Failures are not thrown to callers but turned
 * into text in message.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The document list's view model: its actions (open, share, export...) act on the documents in
 * storage, and their outcome reaches the screen as message.
 */
class DocumentsViewModel(context: Context, val repository: DocumentRepository, private val scope: CoroutineScope) : ViewModelBase() {
    @JvmField
    val storage = DocumentStore(context)
    /**
     * ExportHost works on the same DocumentStore as the rest of the view model.
     */
    private val exportHost = ExportHost(storage)
    /**
     * These are getters, so each call reads the DAOs from the repository's database afresh.
     */
    private val documentDao get() = repository.database.documentDao
    private val tagDao get() = repository.database.tagDao

    /** The last message for the user, null once shown. */
    val message: MutableValueState<String?> = StateSupport.mutableStateOf(null)

    fun showMessage(text: String) {
        message.value = text
    }

    /** Copies the document to Downloads (ActionDispatcher mode 8, once storage permission is answered). */
    fun exportDocument(path: String): Job = scope.launch {
        try {
            exportHost.exportToDownloads(path)
            showMessage("PDF exported to Downloads.")
        } catch (e: Exception) {
            // Any exception becomes its own message, or this fallback text when it has none.
            showMessage(e.message ?: "Unable to export this document.")
        }
    }

    /** Offers the document's PDF to another app (the card's and the grid's Share action). */
    fun shareDocument(context: Context, path: String) {
        // contentUriFor throws IllegalArgumentException for a file outside the documents folder,
        // and IOException when the path cannot be made canonical; both end as a message instead of
        // a share.
        try {
            val send = Intent(Intent.ACTION_SEND)
                .setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, storage.contentUriFor(path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // The read grant on the intent lets the chosen app open the Uri through
            // DocumentProvider.
            context.startActivity(Intent.createChooser(send, "Share scan"))
        } catch (e: IllegalArgumentException) {
            showMessage(e.message ?: "Unable to share this document.")
        } catch (e: IOException) {
            showMessage(e.message ?: "Unable to share this document.")
        }
    }

    /** The documents whose names contain the query and that carry every tag chosen, in the order chosen; again on each change. */
    @Suppress("UNCHECKED_CAST")
    fun documents(query: String, sort: SortOrder, tags: List<String>): Flow<List<DocumentEntity>> =
        flow<Any?> { DocumentTagQuery(0, repository).invoke(this, Triple(query, sort, tags)) } as Flow<List<DocumentEntity>>

    private fun io(block: suspend () -> Unit): Job = scope.launch { withContext(Dispatchers.IO) { block() } }

    /** The rename sheet's save: the file, the row's id and its tag links follow the new name; a blank name changes nothing. */
    fun renameDocument(document: DocumentEntity, newName: String): Job = io {
        if (newName.isBlank()) return@io
        // e.g. ' Notes ' becomes Notes.pdf, and scan.PDF stays as it is, because the suffix test
        // ignores case.
        val name = newName.trim().let { if (it.endsWith(".pdf", ignoreCase = true)) it else "$it.pdf" }
        val target = File(storage.directory, name)
        // A name already taken is refused before renameTo is tried, so no existing file is
        // overwritten.
        if (target.exists()) {
            showMessage("A document named $name already exists.")
        } else if (!File(document.filePath).renameTo(target)) {
            showMessage("Unable to rename this document.")
        } else {
            // Both the new row's id and its path are the target path; size and times are copied
            // from the old row.
            documentDao.replace(document.id, DocumentEntity(target.path, name, target.path, document.fileSizeBytes, document.modifiedAtMillis, document.lastOpenedAtMillis))
        }
    }

    /** The delete dialog's confirm: the file, the row and its tag links go. */
    fun deleteDocument(document: DocumentEntity): Job = io {
        // The row is deleted whatever File.delete returns.
        File(document.filePath).delete()
        documentDao.delete(document.id)
    }

    suspend fun tags(): List<String> = withContext(Dispatchers.IO) { tagDao.names() }

    suspend fun tagsOf(documentId: String): List<String> = withContext(Dispatchers.IO) { tagDao.namesFor(documentId) }

    /** The new-tag sheet's save; a blank name adds nothing. */
    fun addTag(name: String): Job = io {
        // The name is stored trimmed, so ' work ' and work name the same tag.
        if (name.isNotBlank()) tagDao.insert(name.trim())
    }

    /** The tags dialog's save: the document carries exactly the chosen tags. */
    fun saveTags(documentId: String, names: List<String>): Job = io {
        repository.database.documentTagDao.replaceTags(tagDao, documentId, names)
    }

    /** The list's "import PDF": the picked PDF is copied into the documents, under a name not yet taken, and recorded. */
    fun importPdf(context: Context, uri: Uri): Job = io {
        val resolver = context.contentResolver
        // The name comes from the provider's DISPLAY_NAME, else from the Uri's last path segment,
        // else it is Imported.pdf.
        val picked = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment ?: "Imported.pdf"
        // removeSuffix is case-sensitive, so a.PDF keeps its suffix and is saved as a.PDF.pdf.
        val base = picked.removeSuffix(".pdf")
        storage.directory.mkdirs()
        var target = File(storage.directory, "$base.pdf")
        var copy = 1
        // Numbers count up from 1 until a name is free: with scan.pdf taken the file becomes scan
        // (1).pdf, then scan (2).pdf.
        while (target.exists()) target = File(storage.directory, "$base (${copy++}).pdf")
        try {
            // A null stream is turned into an IOException, so the same cleanup runs.
            val input = resolver.openInputStream(uri) ?: throw IOException()
            input.use { target.outputStream().use { out -> it.copyTo(out) } }
            // The row is recorded only after the copy completes; its id and path are the target
            // path, and lastOpened starts null.
            documentDao.insert(DocumentEntity(target.path, target.name, target.path, target.length(), target.lastModified(), null))
        } catch (e: IOException) {
            // The partial or empty copy is removed, so no file is left without a row.
            target.delete()
            showMessage("Unable to import this PDF.")
        }
    }
}
