/*
 * Exercises Holder3 forms against Robolectric's Android framework. One form wraps menu callbacks
 * around an ActionMenuView or a MenuPresenterBase, one builds a ViewModelProvider over a Store,
 * and one serves cameras from the shadowed CameraManager. Fake callbacks log strings into calls,
 * and each test checks the exact order of those strings.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.*;
import android.view.MenuItem;
import androidx.appcompat.widget.ActionMenuView;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Holder3AndroidxTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final List<String> calls = new ArrayList<>();

  /**
   * Logs "name open" and "name close all". isItemSelected returns the result of add, which is true
   * for an ArrayList.
   */
  private MenuPresenterCallback recorder(String name) {
    return new MenuPresenterCallback() {
      @Override public boolean isItemSelected(MenuModel subMenu) { return calls.add(name + " open"); }
      @Override public void onCloseMenu(MenuModel menu, boolean all) { calls.add(name + " close " + all); }
    };
  }

  @Test
  public void menuCallbacks() {
    ActionMenuView menuView = new ActionMenuView(context);
    Holder3 builderCallback = new Holder3(0, menuView);
    MenuModel menu = new MenuModel();
    MenuItem item = new RoboMenuItem(1);
    // While the menu view has no listeners, selection reports false and removal logs nothing.
    assertFalse(builderCallback.onMenuItemSelected(menu, item));
    builderCallback.onItemRemoved(menu);
    MenuBuilderCallback toolbar = new MenuBuilderCallback() {
      @Override public boolean onMenuItemSelected(MenuModel m, MenuItem i) { return true; }
      @Override public void onItemRemoved(MenuModel m) { calls.add("mode change"); }
    };
    ToolbarMenuCallback listener = new ToolbarMenuCallback(new ToolbarHost(new MenuHostHelper(() -> calls.add("refresh"))), toolbar);
    menuView.onMenuItemClickListener = listener;
    menuView.menuBuilderCallback = listener;
    // Between them, selection and removal now log the host's refresh before the toolbar's mode
    // change. Selection still reports false even though the toolbar callback returns true.
    assertFalse(builderCallback.onMenuItemSelected(menu, item));
    builderCallback.onItemRemoved(menu);
    assertEquals(List.of("refresh", "mode change"), calls);

    calls.clear();
    MenuPresenterBase presenter = new MenuPresenterBase();
    presenter.menu = menu;
    presenter.callback = recorder("callback");
    menu.presenters.add(recorder("root"));
    Holder3 presenterCallback = new Holder3(0, presenter);
    SubMenuModel sub = new SubMenuModel(menu, new RoboMenuItem(2));
    // The root menu reaches no callback and returns false. The submenu reaches the presenter's
    // callback, which logs "open" and returns true.
    assertFalse(presenterCallback.isItemSelected(menu));
    assertTrue(presenterCallback.isItemSelected(sub));
    // Closing the submenu first tells the root menu's presenters with all=false, then the
    // presenter's callback with the given true. Closing the root menu reaches only the callback.
    presenterCallback.onCloseMenu(sub, true);
    presenterCallback.onCloseMenu(menu, false);
    assertEquals(List.of("callback open", "root close false", "callback close true", "callback close false"), calls);
  }


  @Test
  public void kind2RequestState() {
    Store store = new Store();
    // Holder3's value is a ViewModelProvider over store. A second provider on the same store with
    // another factory returns the same model, so the instance lives in the store.
    Holder3 request = new Holder3(store, new ViewModelFactory(1), new CreationExtras());
    TextColumnState model = ((ViewModelProvider) request.value).get(TextColumnState.class);
    assertSame(model, new ViewModelProvider(store, new ViewModelFactory(0), null).get(TextColumnState.class));
  }

  @Test
  public void kind28Camera() throws Exception {
    CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
    // Registers a Robolectric camera with a zoom range under HostCamera.ID, so Holder3 can read it
    // back.
    shadowOf(camera).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, HostCamera.ZOOM_RATIO_RANGE);
    shadowOf(manager).addCamera(HostCamera.ID, camera);
    Holder3 cameras = new Holder3(context);
    assertEquals(HostCamera.ZOOM_RATIO_RANGE, cameras.getCameraCharacteristics(HostCamera.ID).get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE));
    List<CameraDevice> opened = new ArrayList<>();
    CameraDevice.StateCallback callback = new CameraDevice.StateCallback() {
      @Override public void onOpened(CameraDevice device) { opened.add(device); }
      @Override public void onDisconnected(CameraDevice device) { }
      @Override public void onError(CameraDevice device, int error) { }
    };
    cameras.openCamera(HostCamera.ID, new CameraExecutor(new Handler(Looper.getMainLooper())), callback);
    // onOpened is posted through the executor's main-looper handler, so the looper must run before
    // the device appears in the list.
    ShadowLooper.idleMainLooper();
    assertEquals(HostCamera.ID, opened.get(0).getId());
    // An id the manager has no camera for is rejected.
    assertThrows(IllegalArgumentException.class, () -> cameras.openCamera("9", new CameraExecutor(new Handler(Looper.getMainLooper())), callback));
  }
}
