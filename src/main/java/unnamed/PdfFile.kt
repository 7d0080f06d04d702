/*
 * PdfFile wraps one PdfRenderer over a read-only file descriptor and closes it through use.
 * renderThumbnail opens the file on the IO dispatcher and measures page 0. It then renders that
 * page through RenderPdfPageCoroutine with the full unit rectangle, and the file is closed before
 * the bitmap is returned.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.ParcelFileDescriptor
import java.io.Closeable
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** An opened PDF: renderer is null when the file cannot be read as a PDF; renders take turns under mutex. */
class PdfFile(file: File) : Closeable {
    val renderer: PdfRenderer? = try {
        PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
    } catch (e: IOException) {
        null
    }
    val mutex = AsyncLockImpl()

    /**
     * Returns 0 when the renderer is null, so a count of 0 covers both an unreadable file and an
     * empty one.
     */
    fun pageCount(): Int = renderer?.pageCount ?: 0

    override fun close() {
        renderer?.close()
    }
}

/** A document's thumbnail: its first page, whole, [width] pixels wide at the page's proportions; null when it has none. */
suspend fun renderThumbnail(path: String, width: Int): Bitmap? = withContext(Dispatchers.IO) {
    PdfFile(File(path)).use { pdf ->
        val renderer = pdf.renderer
        if (renderer == null || pdf.pageCount() == 0) return@use null
        // The height keeps the page's aspect ratio in whole pixels. A 612 by 792 page at width 200
        // gives 200 * 792 / 612 = 258, rounded down. The page is closed before rendering starts.
        val height = renderer.openPage(0).use { width * it.height / it.width }
        callSuspend(RenderPdfPageCoroutine(0, pdf, width, height, RectF(0f, 0f, 1f, 1f), null), this) as Bitmap?
    }
}
