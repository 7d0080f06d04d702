package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherAndroidxTest {
    @Test
    public void mode0TracksAccessibilityStateFromResumeOn() {
        Context context = RuntimeEnvironment.getApplication();
        AccessibilityManager manager = context.getSystemService(AccessibilityManager.class);
        shadowOf(manager).setEnabled(true);
        shadowOf(manager).setTouchExplorationEnabled(true);
        AccessibilityStateTracker tracker = new AccessibilityStateTracker(true, true);
        assertSame(Unit.INSTANCE, new ActionDispatcher(tracker, 0, manager).invoke(LifecycleEvent.ON_START));
        assertFalse(tracker.enabledState.getValue());

        new ActionDispatcher(tracker, 0, manager).invoke(LifecycleEvent.ON_RESUME);
        assertTrue(tracker.enabledState.getValue());
        assertTrue(tracker.touchExplorationListener.enabledState.getValue());
        shadowOf(manager).setEnabled(false);
        ShadowLooper.idleMainLooper();
        assertFalse(tracker.enabledState.getValue());
        AccessibilityServiceInfo switchAccess = new AccessibilityServiceInfo();
        ReflectionHelpers.setField(switchAccess, "mSettingsActivityName", "com.example.SwitchAccessPreferenceActivity");
        shadowOf(manager).setEnabledAccessibilityServiceList(List.of(switchAccess));
        ShadowLooper.idleMainLooper();
        assertTrue(tracker.servicesListener.primaryFlag.getValue());
        assertFalse(tracker.servicesListener.secondaryFlag.getValue());
    }

    @Test
    public void mode10RegistersALayoutListenerUntilDisposed() {
        FrameLayout content = new FrameLayout(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(HostActivity.class).setup().get().setContentView(content);
        List<String> layouts = new ArrayList<>();
        Function0<Unit> onLayout = () -> {
            layouts.add("layout");
            return Unit.INSTANCE;
        };
        DisposableEffectResult handle = (DisposableEffectResult) new ActionDispatcher(content, 10, onLayout).invoke(null);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, layouts.size());
        handle.dispose();
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, layouts.size());
    }

    @Test
    public void mode14SetsScreenBrightnessAndRestoresIt() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = 0.3f;
        window.setAttributes(params);
        MutableValueState<Boolean> followSystem = new MutableValueState<>(false);
        BrightnessSettings settings = new BrightnessSettings(followSystem, 0.8f);

        DisposableEffectResult restorer = (DisposableEffectResult) new ActionDispatcher(activity, 14, settings).invoke(null);
        assertEquals(0.8f, window.getAttributes().screenBrightness, 0f);
        restorer.dispose();
        assertEquals(0.3f, window.getAttributes().screenBrightness, 0f);
        followSystem.setValue(true);
        new ActionDispatcher(activity, 14, settings).invoke(null);
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.getAttributes().screenBrightness, 0f);
        // Without an activity nothing changes, and the restorer has nothing to put back.
        ((DisposableEffectResult) new ActionDispatcher(null, 14, settings).invoke(null)).dispose();
    }
}
