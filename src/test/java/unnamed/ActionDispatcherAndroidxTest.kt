package unnamed

import android.accessibilityservice.AccessibilityServiceInfo
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherAndroidxTest {
    @Test
    fun mode0TracksAccessibilityStateFromResumeOn() {
        val manager = getApplication().getSystemService(AccessibilityManager::class.java)
        shadowOf(manager).setEnabled(true)
        shadowOf(manager).setTouchExplorationEnabled(true)
        val tracker = AccessibilityStateTracker(true, true)
        assertSame(Unit, ActionDispatcher(tracker, 0, manager).invoke(LifecycleEvent.ON_START))
        assertFalse(tracker.enabledState.value)
        ActionDispatcher(tracker, 0, manager).invoke(LifecycleEvent.ON_RESUME)
        assertEquals(listOf(true, true), listOf(tracker.enabledState.value, tracker.touchExplorationListener!!.enabledState.value))
        shadowOf(manager).setEnabled(false)
        val switchAccess = AccessibilityServiceInfo()
        ReflectionHelpers.setField(switchAccess, "mSettingsActivityName", "com.example.SwitchAccessPreferenceActivity")
        shadowOf(manager).setEnabledAccessibilityServiceList(listOf(switchAccess))
        ShadowLooper.idleMainLooper()
        val services = tracker.servicesListener!!
        assertEquals(listOf(false, true, false), listOf(tracker.enabledState.value, services.primaryFlag.value, services.secondaryFlag.value))
    }

    @Test
    fun mode10RegistersALayoutListenerUntilDisposed() {
        val content = FrameLayout(getApplication())
        Robolectric.buildActivity(HostActivity::class.java).setup().get().setContentView(content)
        var layouts = 0
        val handle = ActionDispatcher(content, 10, { layouts++ }).invoke(null) as DisposableEffectResult
        content.viewTreeObserver.dispatchOnGlobalLayout()
        handle.dispose()
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(1, layouts)
    }

    @Test
    fun mode14SetsScreenBrightnessAndRestoresIt() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val window = activity.window
        window.attributes = window.attributes.apply { screenBrightness = 0.3f }
        val followSystem = MutableValueState(false)
        val settings = BrightnessSettings(followSystem, 0.8f)
        val restorer = ActionDispatcher(activity, 14, settings).invoke(null) as DisposableEffectResult
        assertEquals(0.8f, window.attributes.screenBrightness)
        restorer.dispose()
        assertEquals(0.3f, window.attributes.screenBrightness)
        followSystem.value = true
        ActionDispatcher(activity, 14, settings).invoke(null)
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.attributes.screenBrightness)
    }
}
