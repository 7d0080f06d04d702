package unnamed

import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.FileNotFoundException
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies documents out to the public Downloads, as ExportAndPickTask kind 4 does (which takes an
 * ExportHost): until that file builds, exportToDownloads does the same steps with the same messages.
 */
class ExportHost(@JvmField val store: DocumentStore) {

    /** The Uri of the copy: a MediaStore Downloads entry on API 29 and later, a file in the public Downloads before. */
    suspend fun exportToDownloads(fileName: String): Uri = withContext(Dispatchers.IO) {
        val source = store.findFile(fileName) ?: throw FileNotFoundException("Document not found.")
        if (!source.isFile) Reporter.fail("Source PDF does not exist.")
        if (Build.VERSION.SDK_INT >= 29) {
            val resolver = store.context.contentResolver
            val values = ContentValues()
            values.put("_display_name", source.name)
            values.put("mime_type", "application/pdf")
            values.put("relative_path", Environment.DIRECTORY_DOWNLOADS)
            values.put("is_pending", 1)
            val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                ?: Reporter.fail("Unable to create export destination in Downloads.")
            try {
                source.inputStream().use { input ->
                    val output = resolver.openOutputStream(uri, "w") ?: throw IOException("Unable to open export destination output stream.")
                    output.use { input.copyTo(it) }
                }
                values.clear()
                values.put("is_pending", 0)
                resolver.update(uri, values, null, null)
            } catch (e: Exception) {
                if (e is IOException || e is SecurityException) resolver.delete(uri, null, null)
                throw e
            }
            uri
        } else {
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                ?: Reporter.fail("Downloads directory is unavailable.")
            if (!downloads.exists() && !downloads.mkdirs()) Reporter.fail("Unable to create Downloads directory.")
            val target = downloads.resolve(source.name)
            source.copyTo(target, overwrite = true)
            if (target.length() == 0L) {
                target.delete()
                Reporter.fail("Exported PDF is empty.")
            }
            MediaScannerConnection.scanFile(store.context, arrayOf(target.absolutePath), arrayOf("application/pdf"), null)
            Uri.fromFile(target)
        }
    }
}
