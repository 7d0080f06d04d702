/*
 * Renders one page of a PdfFile into a new bitmap of the requested size, showing only the crop
 * region given in page fractions. The page index is checked before locking, so out-of-range calls
 * return without touching the mutex. Otherwise the coroutine suspends on the document's mutex and
 * keeps its inputs in fields across that suspension. The finally block releases the lock once
 * rendering has been attempted.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Suspending renderer that, under the document's lock, opens, renders, and closes one PDF page per call.
// Returns null for an out-of-range index, a missing renderer or any exception while rendering.
class RenderPdfPageCoroutine(
    val pageIndex: Int,
    val pdfFile: PdfFile,
    val width: Int,
    val height: Int,
    val crop: RectF,
    completion: Continuation<Unit>?
) : SuspendLambdaBase(2, completion), SuspendFunction2<CoroutineScope, Continuation<Unit>, Any?> {

    var renderLock: AsyncLockImpl? = null
    var document: PdfFile? = null
    var cropRect: RectF? = null
    var currentPageIndex: Int = 0
    var bitmapWidth: Int = 0
    var bitmapHeight: Int = 0
    /**
     * 0 checks bounds and takes the lock; 1 resumes after the lock was acquired while suspended.
     */
    var label: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p2, p1) as RenderPdfPageCoroutine).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<Unit> {
        return RenderPdfPageCoroutine(
            pageIndex, pdfFile, width, height, crop,
            completion as Continuation<Unit>
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val targetHeight: Int
        val targetWidth: Int
        val index: Int
        val cropArea: RectF
        val pdf: PdfFile
        val lock: AsyncLock

        when (this.label) {
            0 -> {
                throwOnFailure(result)
                index = this.pageIndex
                // Negative and too-large indexes both return null before the lock is taken, so no
                // unlock is needed on those paths.
                if (index < 0) return null
                pdf = this.pdfFile
                if (index >= pdf.pageCount()) return null
                val mutex = pdf.mutex
                this.renderLock = mutex
                this.document = pdf
                cropArea = this.crop
                this.cropRect = cropArea
                this.currentPageIndex = index
                targetWidth = this.width
                this.bitmapWidth = targetWidth
                targetHeight = this.height
                this.bitmapHeight = targetHeight
                // Set before lock() so that a suspended acquisition resumes in branch 1 with the
                // saved fields.
                this.label = 1
                if (mutex.lock(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                lock = mutex
            }
            1 -> {
                targetHeight = this.bitmapHeight
                targetWidth = this.bitmapWidth
                index = this.currentPageIndex
                cropArea = this.cropRect!!
                pdf = this.document!!
                lock = this.renderLock!!
                throwOnFailure(result)
            }
            else -> {
                Strings.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        try {
            val bitmap: Bitmap? = try {
                val renderer = pdf.renderer
                if (renderer == null) {
                    null
                } else {
                    // use closes the page even when rendering throws.
                    renderer.openPage(index).use { page ->
                        val output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                        // Areas outside the page content stay opaque white.
                        output.eraseColor(Color.WHITE)

                        val matrix = Matrix()
                        // The crop is in page fractions. For a 600-point-wide page, a crop 0.5
                        // wide and a 300-pixel bitmap give scaleX = 300 / (0.5 × 600) = 1.
                        val scaleX = targetWidth / (cropArea.width() * page.width)
                        val scaleY = targetHeight / (cropArea.height() * page.height)
                        matrix.postScale(scaleX, scaleY)
                        // Moves the crop's top-left corner to the bitmap origin. With left 0.25 in
                        // the example above, x shifts by -0.25 × 600 × 1 = -150, so page x
                        // 150..450 fills the bitmap.
                        matrix.postTranslate(-cropArea.left * page.width * scaleX, -cropArea.top * page.height * scaleY)
                        page.render(output, null as Rect?, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        output
                    }
                }
            } catch (e: Exception) {
                // Any Exception, such as createBitmap rejecting a zero width or height, becomes a
                // null result; the finally block still unlocks.
                null
            }
            return bitmap
        } finally {
            // Also runs when an error that is not an Exception escapes, so the mutex is not left
            // held after a render attempt.
            lock.unlock(null)
        }
    }
}
