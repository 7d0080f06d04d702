// Stands in for android.graphics.pdf.PdfDocument, whose native PDF engine the host lacks: pages drawn on a canvas are written into a PDF through pdfbox.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/** A page is width by height points; what is drawn on its canvas is kept as the page's picture. */
public final class PdfDocumentWriter implements Closeable {
    private final PDDocument document = new PDDocument();
    private Bitmap page;

    public Canvas startPage(int width, int height) {
        if (page != null) {
            throw new IllegalStateException("Previous page not finished!");
        }
        // The page is one pixel per point, so it is drawn at 72 dpi.
        page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        return new Canvas(page);
    }

    public void finishPage() throws IOException {
        if (page == null) {
            throw new IllegalStateException("No page started");
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Each page is stored as a JPEG picture at quality 90, so drawn text and shapes lose their
        // vector form. Android's PdfDocument keeps what is drawn as PDF content.
        page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PDRectangle size = new PDRectangle(page.getWidth(), page.getHeight());
        page.recycle();
        page = null;
        PDPage pdfPage = new PDPage(size);
        document.addPage(pdfPage);
        PDImageXObject image = JPEGFactory.createFromByteArray(document, jpeg.toByteArray());
        try (PDPageContentStream content = new PDPageContentStream(document, pdfPage)) {
            content.drawImage(image, 0, 0, size.getWidth(), size.getHeight());
        }
    }

    public int getPageCount() {
        return document.getNumberOfPages();
    }

    public void writeTo(OutputStream out) throws IOException {
        if (page != null) {
            throw new IllegalStateException("Current page not finished!");
        }
        document.save(out);
    }

    @Override
    public void close() throws IOException {
        if (page != null) {
            page.recycle();
            page = null;
        }
        document.close();
    }
}
