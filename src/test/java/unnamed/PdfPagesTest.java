/*
 * Renders pages of generated PDFs through RenderPdfPageCoroutine and checks colours, crops, blank
 * areas and failures. The pdf helper writes pages with two coloured halves using PDFBox, and
 * render runs the coroutine to completion with runBlocking. Bad pages or files give null, and the
 * file's mutex must be released afterwards.
 */
package unnamed;

import static org.junit.Assert.*;
import android.graphics.*;
import java.io.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfPagesTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** Pages of 200 x 100 points, each with a left and a right half in the given colours (TRANSPARENT: left blank). */
  static File pdf(File file, int... halves) throws IOException {
    try (PDDocument document = new PDDocument()) {
      // Colours come in pairs, one pair per page; an odd count would read past the array.
      for (int i = 0; i < halves.length; i += 2) {
        PDPage page = new PDPage(new PDRectangle(200, 100));
        document.addPage(page);
        try (PDPageContentStream content = new PDPageContentStream(document, page)) {
          for (int half = 0; half < 2; half++) {
            int color = halves[i + half];
            if (color == Color.TRANSPARENT) continue;
            // PDFBox takes colour parts in the range 0..1, so each 0..255 channel is divided by
            // 255.
            content.setNonStrokingColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f);
            // The left half starts at x 0 and the right half at x 100, each 100 x 100 points.
            content.addRect(half * 100, 0, 100, 100);
            content.fill();
          }
        }
      }
      document.save(file);
    }
    return file;
  }

  static Object render(int index, PdfFile pdf, int width, int height, RectF crop) throws InterruptedException {
    // runBlocking runs the suspending invoke on the test thread and returns its result, which is a
    // Bitmap or null.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> new RenderPdfPageCoroutine(index, pdf, width, height, crop, null).invoke(scope, cont));
  }

  @Test
  public void rendersPageAndCrop() throws Exception {
    PdfFile first = new PdfFile(pdf(folder.newFile("a.pdf"), Color.RED, Color.BLUE, Color.GREEN, Color.BLACK));
    PdfFile second = new PdfFile(pdf(folder.newFile("b.pdf"), Color.TRANSPARENT, Color.CYAN));
    assertEquals(2, first.pageCount());
    // A 100 x 50 render halves the 200 x 100 page, so x 25 falls in the left half and x 75 in the
    // right half.
    Bitmap whole = (Bitmap) render(0, first, 100, 50, new RectF(0, 0, 1, 1));
    assertEquals(Color.RED, whole.getPixel(25, 25));
    assertEquals(Color.BLUE, whole.getPixel(75, 25));
    // The crop keeps only the right half of page 1, which is all black, so both far corners of the
    // 40 x 40 output are black.
    Bitmap crop = (Bitmap) render(1, first, 40, 40, new RectF(0.5f, 0, 1, 1));
    assertEquals(Color.BLACK, crop.getPixel(2, 2));
    assertEquals(Color.BLACK, crop.getPixel(37, 37));
    Bitmap blank = (Bitmap) render(0, second, 100, 50, new RectF(0, 0, 1, 1));
    // The unfilled left half comes out white, so the rendering starts from a white background.
    assertEquals(Color.WHITE, blank.getPixel(25, 25));
    assertEquals(Color.CYAN, blank.getPixel(75, 25));
  }

  @Test
  public void nullForBadPageOrFile() throws Exception {
    PdfFile pdf = new PdfFile(pdf(folder.newFile("a.pdf"), Color.RED, Color.BLUE));
    // The file has one page, so index 1 is out of range and gives null.
    assertNull(render(1, pdf, 10, 10, new RectF(0, 0, 1, 1)));
    File text = folder.newFile("notes.pdf");
    try (FileOutputStream out = new FileOutputStream(text)) {
      out.write("not a pdf".getBytes());
    }
    // Text that is not a PDF also gives null instead of an exception.
    assertNull(render(0, new PdfFile(text), 10, 10, new RectF(0, 0, 1, 1)));
    // The failed renders must still release the file's mutex, or later renders would block.
    assertFalse(pdf.getMutex().isLocked());
  }
}
