/*
 * Covers importing pictures: ExportAndPickTask copies picked files into the cache, and
 * ImportImagesCoroutine turns pictures into pages with or without corner detection. It also checks
 * the camera permission request and the reset of page state. Pictures are rendered pages saved to
 * a temporary folder, so detected corners can be compared with the ones that were drawn.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ImportImagesTest {
  /**
   * Corner sets shared with CornerDetectionTest: one skewed quad and one upright quad.
   */
  static final float[] QUAD = CornerDetectionTest.SKEWED, UPRIGHT = CornerDetectionTest.UPRIGHT;

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private final Context context = RuntimeEnvironment.getApplication();

  /**
   * Renders a 400x300 page with the given corners and saves it under the given name.
   */
  private Uri picture(float[] corners, String name) throws Exception {
    return Uri.fromFile(PageImages.save(PageImages.page(400, 300, corners), folder.newFile(name)));
  }

  /**
   * Runs the import to completion on the calling thread and collects each (uri, corners) pair
   * passed to the callback. The loading flag must be false when the import ends.
   */
  private List<Object[]> importImages(List<Uri> uris, boolean detect, MutableValueState<String> error) throws Exception {
    List<Object[]> imported = new ArrayList<>();
    MutableValueState<Boolean> loading = new MutableValueState<>(true);
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ImportImagesCoroutine(uris, context,
        new MutableValueState<>(detect), (uri, corners) -> imported.add(new Object[]{uri, corners}), error, loading, null));
    assertFalse(loading.getValue());
    return imported;
  }

  @Test
  public void picturesAreCopiedToTheCache() throws Exception {
    Uri first = picture(QUAD, "first.png");
    File empty = folder.newFile("empty.png");
    Uri missing = Uri.fromFile(new File(folder.getRoot(), "missing.png"));
    // Of the three uris only the real picture survives: the missing file and the empty file are
    // dropped.
    List<Uri> uris = (List<Uri>) new ExportAndPickTask(Arrays.asList(first, missing, Uri.fromFile(empty)), context, null, 9).invoke(null, null);
    assertEquals(1, uris.size());
    File copy = new File(uris.get(0).getPath());
    assertEquals(new File(context.getCacheDir(), "captured_pages"), copy.getParentFile());
    // Copies are named gallery_, digits, an underscore and the original name plus .jpg, yet the
    // bytes are copied unchanged.
    assertTrue(copy.getName().matches("gallery_\\d+_first\\.png\\.jpg"));
    assertArrayEquals(Files.readAllBytes(new File(first.getPath()).toPath()), Files.readAllBytes(copy.toPath()));
  }

  @Test
  public void picturesBecomePages() throws Exception {
    MutableValueState<String> error = new MutableValueState<>(null);
    List<Object[]> imported = importImages(Arrays.asList(picture(QUAD, "a.png"), picture(UPRIGHT, "b.png")), true, error);
    assertEquals(2, imported.size());
    // Detected corners must lie within 0.015 of the drawn ones.
    PageImages.assertCorners(QUAD, (List<?>) imported.get(0)[1], 0.015f);
    PageImages.assertCorners(UPRIGHT, (List<?>) imported.get(1)[1], 0.015f);
    assertNull(error.getValue());
    // With detection off the page arrives with null corners.
    assertNull(importImages(Arrays.asList(picture(QUAD, "c.png")), false, error).get(0)[1]);
    // A file that does not exist imports nothing and sets the error message.
    assertTrue(importImages(Arrays.asList(Uri.fromFile(new File(folder.getRoot(), "gone.png"))), true, error).isEmpty());
    assertEquals("Unable to import selected images.", error.getValue());
  }

  @Test
  public void cameraPermissionIsAskedWhileNotGrantedAndPagesFillTheirState() {
    HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    List<Boolean> answers = new ArrayList<>();
    // The callback records each answer and returns null either way.
    PermissionRequester requester = new PermissionRequester(activity, granted -> answers.add(granted) ? null : null);
    // While the state says true, no permission request is made.
    new ExportAndPickTask(requester, new MutableValueState<>(true), null, 0).invoke(null, null);
    assertNull(shadowOf(activity).getLastRequestedPermission());
    new ExportAndPickTask(requester, new MutableValueState<>(false), null, 0).invoke(null, null);
    // With the state false, CAMERA is requested.
    assertEquals("android.permission.CAMERA", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    // A result of -1 is a denial, which reaches the callback as false.
    activity.onRequestPermissionsResult(0, new String[]{"android.permission.CAMERA"}, new int[]{-1});
    assertEquals(List.of(false), answers);
    PagesState state = new PagesState();
    // Kind 6 on a one-page list sets the current index to 0 and ends loading.
    new ExportAndPickTask(state, new ArrayList<>(List.of("page")), null, 6).invoke(null, null);
    assertEquals(0, state.getCurrentIndex());
    assertFalse((Boolean) state.loading.getValue());
  }
}
