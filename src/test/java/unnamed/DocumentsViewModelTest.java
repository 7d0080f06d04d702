package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DocumentsViewModelTest {
    private Activity activity;
    private DocumentsViewModel viewModel;
    private File first;
    private File second;
    private DocumentDaoImpl dao;
    private DocumentEntity one;
    private DocumentEntity two;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        viewModel = new DocumentsViewModel(activity, new DocumentRepository(new ArchivDatabase_Impl(new File(activity.getFilesDir(), "archiv.db"))),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        viewModel.storage.directory.mkdirs();
        first = PdfPagesTest.pdf(new File(viewModel.storage.directory, "first.pdf"), Color.RED, Color.BLUE);
        second = PdfPagesTest.pdf(new File(viewModel.storage.directory, "second.pdf"), Color.GREEN, Color.BLACK, Color.WHITE, Color.RED);
        dao = viewModel.getRepository().database.getDocumentDao();
        one = new DocumentEntity(first.getPath(), "first.pdf", first.getPath(), first.length(), 1, null);
        two = new DocumentEntity(second.getPath(), "second.pdf", second.getPath(), second.length(), 2, null);
        DocumentDaosKt.insert(dao, one);
        DocumentDaosKt.insert(dao, two);
    }

    private static Object await(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private static void join(Job job) throws InterruptedException {
        await((scope, cont) -> job.join(cont));
    }

    private byte[] read(Uri uri) throws Exception {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void openGivesAReadablePdfUriForEachDocumentAndRefusesAPathOutside() throws Exception {
        for (File file : new File[]{first, second}) {
            Uri uri = viewModel.storage.contentUriFor(file.getPath());
            assertEquals("content", uri.getScheme());
            assertEquals("application/pdf", activity.getContentResolver().getType(uri));
            assertArrayEquals(Files.readAllBytes(file.toPath()), read(uri));
        }
        try {
            viewModel.storage.contentUriFor(activity.getCacheDir() + "/first.pdf");
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().startsWith("Not one of the app's documents"));
        }
    }

    @Test
    public void shareSendsThePdfsContentUri() throws Exception {
        for (File file : new File[]{first, second}) {
            viewModel.shareDocument(activity, file.getPath());
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("application/pdf", send.getType());
            assertArrayEquals(Files.readAllBytes(file.toPath()), read(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        }
        viewModel.shareDocument(activity, "/sdcard/elsewhere.pdf");
        assertEquals("Not one of the app's documents: /sdcard/elsewhere.pdf", viewModel.getMessage().getValue());
    }

    /** Stands in for the media provider: Downloads entries backed by files. */
    public static class Downloads extends ContentProvider {
        static final List<File> files = new ArrayList<>();
        static final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            files.add(new File(getContext().getCacheDir(), "download" + rows.size()));
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(files.get(Integer.parseInt(uri.getLastPathSegment()) - 1), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) {
            rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1).putAll(values);
            return 1;
        }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
    }

    @Test
    public void exportMakesADownloadsEntryOnApi29AndLater() throws Exception {
        Downloads.rows.clear();
        Downloads.files.clear();
        Robolectric.setupContentProvider(Downloads.class, MediaStore.AUTHORITY);
        join(viewModel.exportDocument(first.getPath()));
        join(viewModel.exportDocument(second.getName()));
        assertEquals("PDF exported to Downloads.", viewModel.getMessage().getValue());
        assertEquals("second.pdf", Downloads.rows.get(1).getAsString("_display_name"));
        assertEquals("Download", Downloads.rows.get(1).getAsString("relative_path"));
        assertEquals(0, (int) Downloads.rows.get(1).getAsInteger("is_pending"));
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(Downloads.files.get(1).toPath()));
        join(viewModel.exportDocument("missing.pdf"));
        assertEquals("Document not found.", viewModel.getMessage().getValue());
        new File(viewModel.storage.directory, "folder.pdf").mkdir();
        join(viewModel.exportDocument("folder.pdf"));
        assertEquals("Source PDF does not exist.", viewModel.getMessage().getValue());
    }

    @Test
    public void exportCopiesToThePublicDownloadsBeforeApi29() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        join(viewModel.exportDocument(first.getPath()));
        join(viewModel.exportDocument(second.getPath()));
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertArrayEquals(Files.readAllBytes(first.toPath()), Files.readAllBytes(new File(downloads, "first.pdf").toPath()));
        assertArrayEquals(Files.readAllBytes(second.toPath()), Files.readAllBytes(new File(downloads, "second.pdf").toPath()));
        new File(viewModel.storage.directory, "empty.pdf").createNewFile();
        join(viewModel.exportDocument("empty.pdf"));
        assertEquals("Exported PDF is empty.", viewModel.getMessage().getValue());
        assertTrue(!new File(downloads, "empty.pdf").exists());
    }

    @Test
    public void thumbnailIsTheFirstPageDrawnFromThePdf() throws Exception {
        Bitmap one = (Bitmap) await((scope, cont) -> PdfFileKt.renderThumbnail(first.getPath(), 80, cont));
        Bitmap two = (Bitmap) await((scope, cont) -> PdfFileKt.renderThumbnail(second.getPath(), 80, cont));
        assertEquals(40, one.getHeight());
        assertEquals(Color.RED, one.getPixel(20, 20));
        assertEquals(Color.BLUE, one.getPixel(60, 20));
        assertEquals(Color.GREEN, two.getPixel(20, 20));
        assertEquals(null, await((scope, cont) -> PdfFileKt.renderThumbnail(activity.getCacheDir() + "/none.pdf", 80, cont)));
    }

    @SuppressWarnings("unchecked")
    private List<String> names(String query, List<String> tags) throws Exception {
        List<DocumentEntity> found = (List<DocumentEntity>) await((scope, cont) -> FlowKt.first(viewModel.documents(query, SortOrder.NAME, tags), cont));
        return found.stream().map(d -> d.fileName).collect(Collectors.toList());
    }

    private List<String> tagsOf(String id) throws Exception {
        return (List<String>) await((scope, cont) -> viewModel.tagsOf(id, cont));
    }

    @Test
    public void tagsAreAddedChosenPerDocumentAndFilterTheList() throws Exception {
        join(viewModel.addTag("work"));
        join(viewModel.addTag(" home "));
        join(viewModel.addTag("  "));
        join(viewModel.addTag("work"));
        assertEquals(Arrays.asList("home", "work"), await((scope, cont) -> viewModel.tags(cont)));
        join(viewModel.saveTags(one.id, Arrays.asList("work", "home")));
        join(viewModel.saveTags(two.id, Arrays.asList("work", "travel")));
        assertEquals(Arrays.asList("first.pdf", "second.pdf"), names("", Collections.singletonList("work")));
        assertEquals(Collections.singletonList("first.pdf"), names("", Arrays.asList("work", "home")));
        assertEquals(Collections.singletonList("second.pdf"), names("sec", Collections.emptyList()));
        join(viewModel.saveTags(one.id, Collections.singletonList("home")));
        assertEquals(Collections.singletonList("home"), tagsOf(one.id));
        assertEquals(Collections.singletonList("second.pdf"), names("", Collections.singletonList("work")));
    }

    @Test
    public void renameMovesTheFileTheRowAndItsTags() throws Exception {
        join(viewModel.saveTags(one.id, Arrays.asList("a", "b")));
        join(viewModel.renameDocument(one, " Receipts "));
        File renamed = new File(viewModel.storage.directory, "Receipts.pdf");
        assertTrue(renamed.exists() && !first.exists());
        assertNull(DocumentDaosKt.find(dao, one.id));
        assertEquals("Receipts.pdf", DocumentDaosKt.find(dao, renamed.getPath()).fileName);
        assertEquals(Arrays.asList("a", "b"), tagsOf(renamed.getPath()));
        // A name already taken changes nothing.
        join(viewModel.renameDocument(two, "Receipts.pdf"));
        assertEquals("A document named Receipts.pdf already exists.", viewModel.getMessage().getValue());
        assertTrue(second.exists());
        assertEquals(two, DocumentDaosKt.find(dao, two.id));
    }

    @Test
    public void deleteRemovesTheFileTheRowAndItsTagLinks() throws Exception {
        join(viewModel.saveTags(one.id, Collections.singletonList("a")));
        join(viewModel.saveTags(two.id, Collections.singletonList("a")));
        join(viewModel.deleteDocument(one));
        assertFalse(first.exists());
        assertNull(DocumentDaosKt.find(dao, one.id));
        assertEquals(Collections.emptyList(), tagsOf(one.id));
        assertEquals(Collections.singletonList("second.pdf"), names("", Collections.singletonList("a")));
        // A document whose file is already gone still leaves the list.
        second.delete();
        join(viewModel.deleteDocument(two));
        assertEquals(Collections.emptyList(), names("", Collections.emptyList()));
    }

    @Test
    public void importCopiesThePickedPdfAndRecordsIt() throws Exception {
        File picked = PdfPagesTest.pdf(new File(activity.getCacheDir(), "first.pdf"), Color.CYAN, Color.CYAN);
        join(viewModel.importPdf(activity, Uri.fromFile(picked)));
        join(viewModel.importPdf(activity, Uri.fromFile(second)));
        File copy = new File(viewModel.storage.directory, "first (1).pdf");
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(copy.length(), DocumentDaosKt.find(dao, copy.getPath()).fileSizeBytes);
        assertEquals(Arrays.asList("first (1).pdf", "first.pdf", "second (1).pdf", "second.pdf"), names("", Collections.emptyList()));
        join(viewModel.importPdf(activity, Uri.fromFile(new File(activity.getCacheDir(), "gone.pdf"))));
        assertEquals("Unable to import this PDF.", viewModel.getMessage().getValue());
        assertFalse(new File(viewModel.storage.directory, "gone.pdf").exists());
    }
}
