/*
 * Tests the documents view model against a real database file, PDFs in its storage directory and
 * Robolectric's activity and content provider shadows. Setup writes two PDFs, first with two pages
 * and second with four, and inserts a row for each keyed by its path. Actions return Jobs on an
 * unconfined scope, and join blocks until each finishes so that files, rows and the message state
 * can be checked right after. Queries go through documents, tags and tagsOf.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.stream.Collectors;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DocumentsViewModelTest {
  private Activity activity;
  private DocumentsViewModel viewModel;
  private File first, second;
  private DocumentDaoImpl dao;
  private DocumentEntity one, two;

  @Before
  public void setUp() throws Exception {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // Unconfined dispatch runs each launched action on the calling thread until its first
    // suspension.
    viewModel = new DocumentsViewModel(activity, new DocumentRepository(new ArchivDatabase_Impl(new File(activity.getFilesDir(), "documents.db"))),
        CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
    viewModel.storage.directory.mkdirs();
    first = PdfPagesTest.pdf(new File(viewModel.storage.directory, "first.pdf"), Color.RED, Color.BLUE);
    second = PdfPagesTest.pdf(new File(viewModel.storage.directory, "second.pdf"), Color.GREEN, Color.BLACK, Color.WHITE, Color.RED);
    dao = viewModel.getRepository().database.getDocumentDao();
    // Entities use the file path as id, so a rename must also change the row's id.
    one = new DocumentEntity(first.getPath(), "first.pdf", first.getPath(), first.length(), 1, null);
    two = new DocumentEntity(second.getPath(), "second.pdf", second.getPath(), second.length(), 2, null);
    DocumentDaosKt.insert(dao, one);
    DocumentDaosKt.insert(dao, two);
  }

  /**
   * Runs a suspending block to completion on the test thread and returns its result.
   */
  private static Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
  }

  private static void join(Job job) throws InterruptedException {
    await((scope, cont) -> job.join(cont));
  }

  private static byte[] bytes(File file) throws IOException {
    return Files.readAllBytes(file.toPath());
  }

  private void assertMessage(String expected) {
    assertEquals(expected, viewModel.getMessage().getValue());
  }

  @Test
  public void share() throws Exception {
    for (File file : new File[]{first, second}) {
      viewModel.shareDocument(activity, file.getPath());
      // Sharing starts a chooser that wraps an ACTION_SEND intent; its stream must read back as
      // the file's exact bytes.
      Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
      assertEquals(Intent.ACTION_SEND, send.getAction());
      assertEquals("application/pdf", send.getType());
      try (InputStream in = activity.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
        assertArrayEquals(bytes(file), in.readAllBytes());
      }
    }
    // A path outside the app's storage directory is refused with a message rather than shared.
    viewModel.shareDocument(activity, "/sdcard/elsewhere.pdf");
    assertMessage("Not one of the app's documents: /sdcard/elsewhere.pdf");
  }

  @Test
  public void exportFromApi29() throws Exception {
    Downloads.rows.clear();
    // Routes MediaStore inserts to the Downloads stub so each exported row and file can be
    // checked.
    Robolectric.setupContentProvider(Downloads.class, MediaStore.AUTHORITY);
    join(viewModel.exportDocument(first.getPath()));
    // Export accepts a bare file name as well as a full path.
    join(viewModel.exportDocument(second.getName()));
    assertMessage("PDF exported to Downloads.");
    // Row 1 is the second export; it is filed under Download and is no longer pending once the
    // copy has finished.
    ContentValues row = Downloads.rows.get(1);
    assertEquals("second.pdf", row.getAsString("_display_name"));
    assertEquals("Download", row.getAsString("relative_path"));
    assertEquals(0, (int) row.getAsInteger("is_pending"));
    assertArrayEquals(bytes(second), bytes(new File(Downloads.folder(), "second.pdf")));
    join(viewModel.exportDocument("missing.pdf"));
    assertMessage("Document not found.");
    // A directory that has a PDF name is reported as a missing source, not as missing from the
    // database.
    new File(viewModel.storage.directory, "folder.pdf").mkdir();
    join(viewModel.exportDocument("folder.pdf"));
    assertMessage("Source PDF does not exist.");
  }

  @Test
  public void exportBeforeApi29() throws Exception {
    // With SDK 28, export copies straight into the Downloads folder instead of going through
    // MediaStore.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
    File downloads = Downloads.folder();
    for (File file : new File[]{first, second}) {
      join(viewModel.exportDocument(file.getPath()));
      assertArrayEquals(bytes(file), bytes(new File(downloads, file.getName())));
    }
    new File(viewModel.storage.directory, "empty.pdf").createNewFile();
    // A zero-length source is rejected and no file is left in Downloads.
    join(viewModel.exportDocument("empty.pdf"));
    assertMessage("Exported PDF is empty.");
    assertFalse(new File(downloads, "empty.pdf").exists());
  }

  @Test
  public void thumbnail() throws Exception {
    Bitmap one = (Bitmap) await((scope, cont) -> PdfFileKt.renderThumbnail(first.getPath(), 80, cont));
    Bitmap two = (Bitmap) await((scope, cont) -> PdfFileKt.renderThumbnail(second.getPath(), 80, cont));
    // At width 80 the thumbnail is 40 high; the pixels sampled at x 20 and 60 match the first and
    // second colours given to the PDF.
    assertEquals(40, one.getHeight());
    assertEquals(Color.RED, one.getPixel(20, 20));
    assertEquals(Color.BLUE, one.getPixel(60, 20));
    assertEquals(Color.GREEN, two.getPixel(20, 20));
    // A missing file gives null instead of throwing.
    assertNull(await((scope, cont) -> PdfFileKt.renderThumbnail(activity.getCacheDir() + "/none.pdf", 80, cont)));
  }

  @SuppressWarnings("unchecked")
  private List<String> names(String query, String... tags) throws Exception {
    List<DocumentEntity> found = (List<DocumentEntity>) await((scope, cont) -> FlowKt.first(viewModel.documents(query, SortOrder.NAME, Arrays.asList(tags)), cont));
    return found.stream().map(d -> d.fileName).collect(Collectors.toList());
  }

  private Object tagsOf(String id) throws Exception {
    return await((scope, cont) -> viewModel.tagsOf(id, cont));
  }

  @Test
  public void tags() throws Exception {
    // Tags are trimmed, and blank or repeated ones are ignored, which leaves two tags, listed in
    // sorted order.
    for (String tag : new String[]{"work", " home ", "  ", "work"}) {
      join(viewModel.addTag(tag));
    }
    assertEquals(List.of("home", "work"), await((scope, cont) -> viewModel.tags(cont)));
    // saveTags replaces a document's tag set; "travel" is saved even though it was never added.
    join(viewModel.saveTags(one.id, List.of("work", "home")));
    join(viewModel.saveTags(two.id, List.of("work", "travel")));
    assertEquals(List.of("first.pdf", "second.pdf"), names("", "work"));
    // Several tags must all match, and the text query matches part of the name.
    assertEquals(List.of("first.pdf"), names("", "work", "home"));
    assertEquals(List.of("second.pdf"), names("sec"));
    // Saving a smaller set removes the tags left out, so first.pdf no longer matches "work".
    join(viewModel.saveTags(one.id, List.of("home")));
    assertEquals(List.of("home"), tagsOf(one.id));
    assertEquals(List.of("second.pdf"), names("", "work"));
  }

  @Test
  public void rename() throws Exception {
    join(viewModel.saveTags(one.id, List.of("a", "b")));
    // The new name is trimmed and given a .pdf suffix; the file moves, the row is re-keyed to the
    // new path, and the tags follow it.
    join(viewModel.renameDocument(one, " Receipts "));
    File renamed = new File(viewModel.storage.directory, "Receipts.pdf");
    assertTrue(renamed.exists() && !first.exists());
    assertNull(DocumentDaosKt.find(dao, one.id));
    assertEquals("Receipts.pdf", DocumentDaosKt.find(dao, renamed.getPath()).fileName);
    assertEquals(List.of("a", "b"), tagsOf(renamed.getPath()));
    // A name that is already taken leaves the file and row untouched and sets a message.
    join(viewModel.renameDocument(two, "Receipts.pdf"));
    assertMessage("A document named Receipts.pdf already exists.");
    assertTrue(second.exists());
    assertEquals(two, DocumentDaosKt.find(dao, two.id));
    // A blank name changes nothing.
    join(viewModel.renameDocument(two, "  "));
    assertTrue(second.exists());
    assertEquals(two, DocumentDaosKt.find(dao, two.id));
  }

  @Test
  public void delete() throws Exception {
    join(viewModel.saveTags(one.id, List.of("a")));
    join(viewModel.saveTags(two.id, List.of("a")));
    // Deleting removes the file, the row and its tag links.
    join(viewModel.deleteDocument(one));
    assertFalse(first.exists());
    assertNull(DocumentDaosKt.find(dao, one.id));
    assertEquals(List.of(), tagsOf(one.id));
    assertEquals(List.of("second.pdf"), names("", "a"));
    // Deleting still removes the row when the file is already gone.
    second.delete();
    join(viewModel.deleteDocument(two));
    assertEquals(List.of(), names(""));
  }

  @Test
  public void importPdf() throws Exception {
    // The picked file has the same name as a stored one, so the copy becomes "first (1).pdf".
    File picked = PdfPagesTest.pdf(new File(activity.getCacheDir(), "first.pdf"), Color.CYAN, Color.CYAN);
    join(viewModel.importPdf(activity, Uri.fromFile(picked)));
    join(viewModel.importPdf(activity, Uri.fromFile(second)));
    File copy = new File(viewModel.storage.directory, "first (1).pdf");
    assertArrayEquals(bytes(picked), bytes(copy));
    assertEquals(copy.length(), DocumentDaosKt.find(dao, copy.getPath()).fileSizeBytes);
    // Importing a file that is already stored adds another numbered copy instead of reusing it.
    assertEquals(List.of("first (1).pdf", "first.pdf", "second (1).pdf", "second.pdf"), names(""));
    // A URI that cannot be read sets a message and leaves no file behind.
    join(viewModel.importPdf(activity, Uri.fromFile(new File(activity.getCacheDir(), "gone.pdf"))));
    assertMessage("Unable to import this PDF.");
    assertFalse(new File(viewModel.storage.directory, "gone.pdf").exists());
  }
}
