// Stands in for android.graphics.pdf.PdfRenderer, whose native PDF engine the host lacks: Apache PDFBox reads and draws the pages.
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.ParcelFileDescriptor
import java.awt.Color
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.apache.pdfbox.rendering.RenderDestination

/** Opens the PDF that the descriptor reads (and closes the descriptor); throws IOException when it is not a readable PDF. */
class PdfRenderer(input: ParcelFileDescriptor) : AutoCloseable {
    private val document: PDDocument = ParcelFileDescriptor.AutoCloseInputStream(input).use { Loader.loadPDF(it.readBytes()) }
    private val drawer = PDFRenderer(document)

    val pageCount: Int get() = document.numberOfPages

    /**
     * Nothing checks whether an earlier page is still open, since Page.close does nothing here.
     * Android throws IllegalStateException while a page is open.
     */
    fun openPage(index: Int): Page {
        require(index in 0 until pageCount) { "Invalid page index" }
        return Page(index)
    }

    override fun close() = document.close()

    /** One page, sized in points (1/72 inch) as it is shown, that is after its rotation. */
    inner class Page(private val index: Int) : AutoCloseable {
        val width: Int
        val height: Int

        init {
            val page = document.getPage(index)
            val turned = page.rotation % 180 != 0
            width = (if (turned) page.cropBox.height else page.cropBox.width).toInt()
            height = (if (turned) page.cropBox.width else page.cropBox.height).toInt()
        }

        /**
         * Draws the page over the bitmap's pixels: the transform maps page points to bitmap pixels (null fits the
         * page to the bitmap), the clip limits the pixels drawn, mode 2 draws for print and any other for display.
         */
        fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {
            // Any mode other than 2 draws for display, and the bitmap's config is never checked.
            // Android throws IllegalArgumentException for a mode other than display or print, and
            // for a bitmap that is not ARGB_8888.
            val w = destination.width
            val h = destination.height
            val pixels = IntArray(w * h)
            destination.getPixels(pixels, 0, w, 0, 0, w, h)
            val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
            image.setRGB(0, 0, w, h, pixels, 0, w)
            // The page is drawn on a clear layer (PDFBox clears the page area first) and then over the
            // bitmap, so what the bitmap held stays where the page draws nothing, as on the device.
            val layer = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
            val graphics = layer.createGraphics()
            graphics.background = Color(0, 0, 0, 0)
            if (destClip != null) graphics.clip(Rectangle(destClip.left, destClip.top, destClip.width(), destClip.height()))
            val matrix = transform ?: Matrix().apply { setScale(w.toFloat() / width, h.toFloat() / height) }
            val v = FloatArray(9).also { matrix.getValues(it) }
            graphics.transform(AffineTransform(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X], v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]))
            drawer.renderPageToGraphics(index, graphics, 1f, 1f, if (renderMode == 2) RenderDestination.PRINT else RenderDestination.VIEW)
            graphics.dispose()
            image.createGraphics().apply { drawImage(layer, 0, 0, null) }.dispose()
            image.getRGB(0, 0, w, h, pixels, 0, w)
            destination.setPixels(pixels, 0, w, 0, 0, w, h)
        }

        override fun close() {}
    }
}
