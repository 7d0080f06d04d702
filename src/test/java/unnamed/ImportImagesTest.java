package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImportImagesTest {
    static final float[] QUAD = {0.2f, 0.15f, 0.85f, 0.1f, 0.8f, 0.9f, 0.15f, 0.8f};
    static final float[] UPRIGHT = {0.1f, 0.1f, 0.9f, 0.1f, 0.9f, 0.9f, 0.1f, 0.9f};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    private Uri picture(float[] corners, String name) throws Exception {
        return Uri.fromFile(PageImages.save(PageImages.page(400, 300, corners), folder.newFile(name)));
    }

    private List<Object[]> importImages(List<Uri> uris, boolean detect, MutableValueState<String> error) throws Exception {
        List<Object[]> imported = new ArrayList<>();
        MutableValueState<Boolean> loading = new MutableValueState<>(true);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ImportImagesCoroutine(uris, context,
                new MutableValueState<>(detect), (uri, corners) -> imported.add(new Object[]{uri, corners}), error, loading, null));
        assertFalse(loading.getValue());
        return imported;
    }

    @Test
    public void pickedPicturesAreCopiedIntoTheCacheSkippingUnreadableOnes() throws Exception {
        Uri first = picture(QUAD, "first.png");
        File empty = folder.newFile("empty.png");
        Uri missing = Uri.fromFile(new File(folder.getRoot(), "missing.png"));
        Object copied = new ExportAndPickTask(Arrays.asList(first, missing, Uri.fromFile(empty)), context, null, 9)
                .invoke(null, null);

        List<Uri> uris = (List<Uri>) copied;
        assertEquals(1, uris.size());
        File copy = new File(uris.get(0).getPath());
        assertEquals(new File(context.getCacheDir(), "captured_pages"), copy.getParentFile());
        assertTrue(copy.getName().matches("gallery_\\d+_first\\.png\\.jpg"));
        assertArrayEquals(Files.readAllBytes(new File(first.getPath()).toPath()), Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void importedPicturesBecomePagesWithTheirCorners() throws Exception {
        MutableValueState<String> error = new MutableValueState<>(null);
        List<Object[]> imported = importImages(Arrays.asList(picture(QUAD, "a.png"), picture(UPRIGHT, "b.png")), true, error);
        assertEquals(2, imported.size());
        PageImages.assertCorners(QUAD, (List<?>) imported.get(0)[1], 0.015f);
        PageImages.assertCorners(UPRIGHT, (List<?>) imported.get(1)[1], 0.015f);
        assertNull(error.getValue());

        // Without corner detection every picture is handed on without corners.
        List<Object[]> plain = importImages(Arrays.asList(picture(QUAD, "c.png")), false, error);
        assertEquals(1, plain.size());
        assertNull(plain.get(0)[1]);
    }

    @Test
    public void importingOnlyUnreadablePicturesSetsTheError() throws Exception {
        MutableValueState<String> error = new MutableValueState<>(null);
        List<Object[]> imported = importImages(Arrays.asList(Uri.fromFile(new File(folder.getRoot(), "gone.png"))), true, error);
        assertTrue(imported.isEmpty());
        assertEquals("Unable to import selected images.", error.getValue());
    }

    @Test
    public void cameraPermissionIsAskedWhileNotGrantedAndPagesFillTheirState() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        PermissionRequester requester = new PermissionRequester(activity, granted -> answers.add(granted) ? null : null);
        new ExportAndPickTask(requester, new MutableValueState<>(true), null, 0).invoke(null, null);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        new ExportAndPickTask(requester, new MutableValueState<>(false), null, 0).invoke(null, null);
        assertEquals("android.permission.CAMERA", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(0, new String[]{"android.permission.CAMERA"}, new int[]{-1});
        assertEquals(Arrays.asList(false), answers);

        PagesState state = new PagesState();
        new ExportAndPickTask(state, new ArrayList<>(Arrays.asList("page")), null, 6).invoke(null, null);
        assertEquals(0, state.getCurrentIndex());
        assertFalse((Boolean) state.loading.getValue());
    }
}
