package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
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
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DocumentActionsTest {
    private Activity activity;
    private DocumentsViewModel viewModel;
    private File first;
    private File second;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        viewModel = new DocumentsViewModel(activity, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        viewModel.storage.directory.mkdirs();
        first = PdfPagesTest.pdf(new File(viewModel.storage.directory, "first.pdf"), Color.RED, Color.BLUE);
        second = PdfPagesTest.pdf(new File(viewModel.storage.directory, "second.pdf"), Color.GREEN, Color.BLACK, Color.WHITE, Color.RED);
    }

    static Object await(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private void join(Job job) throws InterruptedException {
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
}
