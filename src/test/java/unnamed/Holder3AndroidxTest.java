package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityNodeInfo;
import androidx.appcompat.widget.ActionMenuView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Holder3AndroidxTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    private MenuPresenterCallback recorder(String name) {
        return new MenuPresenterCallback() {
            @Override
            public boolean isItemSelected(MenuModel subMenu) {
                calls.add(name + " open");
                return true;
            }

            @Override
            public void onCloseMenu(MenuModel menu, boolean all) {
                calls.add(name + " close " + all);
            }
        };
    }

    @Test
    public void menuCallbacksForwardSelectionModeChangeAndSubmenus() {
        ActionMenuView menuView = new ActionMenuView(context);
        Holder3 builderCallback = new Holder3(0, menuView);
        MenuModel menu = new MenuModel();
        MenuItem item = new RoboMenuItem(1);
        // Without the toolbar's listeners nothing is told.
        assertFalse(builderCallback.onMenuItemSelected(menu, item));
        builderCallback.onItemRemoved(menu);
        MenuBuilderCallback toolbar = new MenuBuilderCallback() {
            @Override
            public boolean onMenuItemSelected(MenuModel m, MenuItem i) {
                return true;
            }

            @Override
            public void onItemRemoved(MenuModel m) {
                calls.add("mode change");
            }
        };
        ToolbarMenuCallback listener = new ToolbarMenuCallback(new ToolbarHost(new MenuHostHelper(() -> calls.add("refresh"))), toolbar);
        menuView.onMenuItemClickListener = listener;
        menuView.menuBuilderCallback = listener;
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
        assertFalse(presenterCallback.isItemSelected(menu));
        assertTrue(presenterCallback.isItemSelected(sub));
        presenterCallback.onCloseMenu(sub, true);
        presenterCallback.onCloseMenu(menu, false);
        assertEquals(List.of("callback open", "root close false", "callback close true", "callback close false"), calls);
    }

    @Test
    public void kind5NodeProviderHandsPlatformCallsToTheHolder() {
        Holder3 holder = new Holder3(5);
        NodeProviderWrapper provider = (NodeProviderWrapper) holder.value;
        assertSame(holder, provider.provider);
        assertNull(provider.createAccessibilityNodeInfo(1));
        assertNull(provider.findFocus(AccessibilityNodeInfo.FOCUS_INPUT));
        assertFalse(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLICK, null));
    }

    @Test
    public void kind2RequestStateMakesModelsIntoTheStore() {
        Store store = new Store();
        Holder3 request = new Holder3(store, new ViewModelFactory(1), new CreationExtras());
        assertEquals(2, request.kind);
        TextColumnState model = ((ViewModelProvider) request.value).get(TextColumnState.class);
        assertSame(model, new ViewModelProvider(store, new ViewModelFactory(0), null).get(TextColumnState.class));
        assertThrows(NullPointerException.class, () -> new Holder3(store, new ViewModelFactory(1), null));
    }

    @Test
    public void kind28ReadsCharacteristicsAndOpensTheCamera() throws Exception {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(camera).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, HostCamera.ZOOM_RATIO_RANGE);
        shadowOf(manager).addCamera(HostCamera.ID, camera);
        Holder3 cameras = new Holder3(context);
        assertEquals(28, cameras.kind);
        assertEquals(HostCamera.ZOOM_RATIO_RANGE, cameras.getCameraCharacteristics(HostCamera.ID).get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE));
        List<CameraDevice> opened = new ArrayList<>();
        CameraDevice.StateCallback callback = new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice device) {
                opened.add(device);
            }

            @Override
            public void onDisconnected(CameraDevice device) {
            }

            @Override
            public void onError(CameraDevice device, int error) {
            }
        };
        cameras.openCamera(HostCamera.ID, new CameraExecutor(new Handler(Looper.getMainLooper())), callback);
        ShadowLooper.idleMainLooper();
        assertEquals(HostCamera.ID, opened.get(0).getId());
        // An unknown camera is the caller's mistake: it is not mapped to CameraCompatException.
        assertThrows(IllegalArgumentException.class, () -> cameras.openCamera("9", new CameraExecutor(new Handler(Looper.getMainLooper())), callback));
        assertFalse(Holder3.isShutterSoundCrash(new RuntimeException()));
        assertTrue(cameras.emptySet().isEmpty());
    }
}
