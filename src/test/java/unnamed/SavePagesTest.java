/*
 * Drives CaptureViewModel under Robolectric from an empty save, through capturing two synthetic
 * page images served by CameraFeed, to one saved PDF. The first page gets corners from
 * CornerDetector and the second gets full-frame corners. The save finishes asynchronously, so the
 * test pumps the main looper while it waits on a latch for the callback. It then checks the file's
 * folder, its database record and the pixels of both PDF pages. CameraFeed keeps its image files
 * statically, so the @After hook clears them for later tests.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.os.Looper;
import com.armanmaurya.archiv.data.local.ArchivDatabase;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SavePagesTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private final Context context = RuntimeEnvironment.getApplication();

  @After
  public void resetCamera() {
    CameraFeed.setImageFiles(null);
  }

  /**
   * Returns the image behind the first XObject name in the page's resources; each saved page is
   * expected to hold a single image.
   */
  private static BufferedImage image(PDPage page) throws Exception {
    return ((PDImageXObject) page.getResources().getXObject(page.getResources().getXObjectNames().iterator().next())).getImage();
  }

  @Test
  public void pagesAreSavedAsOnePdf() throws Exception {
    File first = PageImages.save(PageImages.page(600, 400, CornerDetectionTest.SKEWED), folder.newFile("a.png"));
    File second = PageImages.save(PageImages.page(300, 500, CornerDetectionTest.UPRIGHT), folder.newFile("b.png"));
    CaptureViewModel viewModel = new CaptureViewModel();
    // With no pages captured, save must set the error message and leave saving false.
    viewModel.save(context, file -> { });
    assertEquals("Capture at least one page before saving.", viewModel.errorMessage.getValue());
    assertFalse((Boolean) viewModel.saving.getValue());

    CameraFeed.setImageFiles(List.of(first));
    // The corners come from CornerDetector run on the frame CameraFeed now serves, so page one is
    // cut to the skewed page found in the first image.
    List corners = CornerDetector.toPointList(new CornerDetector().detect(CameraFeed.nextFrame(), context).points);
    viewModel.addPage(CameraFeed.takePicture(folder.newFile("shot1.jpg")), corners);
    CameraFeed.setImageFiles(List.of(second));
    // Corners (0,0) to (1,1) are expected to be stored as unitSquareCorners, which the next assert
    // checks.
    viewModel.addPage(CameraFeed.takePicture(folder.newFile("shot2.jpg")), PageImages.points(0f, 0f, 1f, 1f));
    assertEquals(MiscUtilsKt.unitSquareCorners(), ((PageItem) viewModel.getPages().get(1)).corners);
    File[] saved = new File[1];
    CountDownLatch done = new CountDownLatch(1);
    viewModel.save(context, file -> {
      saved[0] = file;
      done.countDown();
    });
    // saving is true as soon as a save starts. The second call made now must not deliver its
    // callback after the first one, or saved[0] would be null below.
    assertTrue((Boolean) viewModel.saving.getValue());
    viewModel.save(context, file -> saved[0] = null);
    // Runs at most 400 rounds of 50 ms, about 20 seconds, and advances both the main looper and
    // real time so posted callbacks and background work can finish.
    for (int i = 0; i < 400 && done.getCount() > 0; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
      Thread.sleep(50);
    }
    assertEquals(0, done.getCount());
    assertFalse((Boolean) viewModel.saving.getValue());
    // A folder holding a single file shows that the save left nothing else beside the PDF.
    assertEquals(1, saved[0].getParentFile().list().length);
    assertEquals(new File(context.getFilesDir(), "documents"), saved[0].getParentFile());
    DocumentEntity recorded = DocumentDaosKt.find(ArchivDatabase.getInstance(context).getDocumentDao(), saved[0].getPath());
    assertEquals(saved[0].length(), recorded.fileSizeBytes);
    try (PDDocument pdf = Loader.loadPDF(saved[0])) {
      assertEquals(2, pdf.getNumberOfPages());
      BufferedImage cut = image(pdf.getPage(0));
      // A width under 420 from a 600-wide source shows the first page was cut to its detected
      // corners. The bright samples at its corners and centre show the cut holds the page and not
      // the dark border that the uncut second page keeps at (3,3).
      assertTrue(cut.getWidth() < 420);
      for (int[] at : new int[][]{{5, 5}, {cut.getWidth() - 6, 5}, {cut.getWidth() / 2, cut.getHeight() / 2}}) {
        // The mask 0xFF keeps the blue channel of the packed ARGB pixel.
        assertTrue((cut.getRGB(at[0], at[1]) & 0xFF) > 200);
      }
      BufferedImage whole = image(pdf.getPage(1));
      assertEquals(300, whole.getWidth());
      assertEquals(500, whole.getHeight());
      assertTrue((whole.getRGB(3, 3) & 0xFF) < 80);
      assertTrue((whole.getRGB(150, 250) & 0xFF) > 200);
    }
  }
}
