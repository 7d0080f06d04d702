/*
 * Exercises ActionDispatcher's drawing, semantics, state and Android-binding modes. Each case
 * builds the dispatcher from a target, a mode number and an extra, then invokes it with an
 * argument. It checks pixels in a 100-by-100 bitmap, view properties, state holders or window
 * attributes.
 */
package unnamed

import android.accessibilityservice.AccessibilityServiceInfo
import android.graphics.*
import android.view.*
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import java.util.concurrent.CancellationException
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class ActionDispatcherUiTest {
    private val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
    /**
     * The painter draws into the shared bitmap, and drawContent wipes it white, which is why the
     * tests call it between drawings.
     */
    private val painter = object : ContentPainter {
        override fun getCanvas() = Canvas(bitmap)
        override fun drawContent() = bitmap.eraseColor(Color.WHITE)
    }
    private val red = PackedColor(ColorValues.pack(Color.RED))

    private fun run(target: Any?, mode: Int, extra: Any?, argument: Any?) = ActionDispatcher(target, mode, extra).invoke(argument)
    private fun pixels(vararg x: Int) = x.map { bitmap.getPixel(it, 50) }

    @Test
    fun drawsTheHighlightTheRadioAndTheOutline() {
        // The path covers the left half, so the highlight reaches x 10 but not x 90.
        run(Path().apply { addRect(0f, 0f, 50f, 100f, Path.Direction.CW) }, 11, HighlightNode { red }, painter)
        assertEquals(listOf(Color.RED, Color.WHITE), pixels(10, 90))
        painter.drawContent()
        // With Dimension 0, only a band around x 58 turns red while the centre and x 62 stay
        // white. With Dimension 6, the centre at x 50 turns red too.
        run(MutableValueState(red), 15, MutableValueState(Dimension(0f)), painter)
        assertEquals(listOf(Color.RED, Color.WHITE, Color.WHITE), pixels(58, 50, 62))
        run(MutableValueState(red), 15, MutableValueState(Dimension(6f)), painter)
        assertEquals(Color.RED, pixels(50)[0])
        painter.drawContent()
        // The outline spans half of the cache size of 100 by 100, so the blue fill covers x 10 but
        // not x 90.
        val shape = ShapeFactory { size, _, _ -> FrameOutline(RectF(0f, 0f, Velocity.getX(size) / 2, 100f), 0f) }
        val cache = DrawCacheScope(Velocity.pack(100f, 100f), LayoutDirection.Ltr)
        (run(shape, 22, BrushProvider { SolidFill(ColorValues.pack(Color.BLUE)) }, cache) as DrawBlock).draw(painter)
        assertEquals(listOf(Color.BLUE, Color.WHITE), pixels(10, 90))
    }

    @Test
    fun semanticsShowOnTheViewAndTheSheetLayerScales() {
        val view = View(getApplication())
        val semantics = SemanticsReceiver(view)
        val clicks = mutableListOf<Any?>()
        // performClick runs the mode 13 click action, which records the value stored under
        // valueKey; the assertion expects 1f.
        run("Open", 13, { clicks.add(semantics.values[SemanticsProperties.valueKey]) }, semantics)
        view.performClick()
        val item = object : SelectionItem {}
        run(SelectionOwner { clicks.add(it) }, 9, item, semantics)
        // This click records only the item, so mode 9 replaced the earlier click action. The role
        // then reads 6 and the description reads Open.
        view.performClick()
        assertEquals(listOf(1f, item, 6, "Open"), clicks + semantics.values[SemanticsProperties.role] + view.contentDescription)
        val layer = GraphicsLayerScope().apply { packedSize = Velocity.pack(200f, 200f) }
        // With offset 50, a provider returning 0.5 and a 200 by 200 layer, the view is expected to
        // get scale 0.88 by 0.94 and pivot y 250.
        run(BottomSheetModel().apply { layout.offset = 50f }, 12, ValueProvider { 0.5f }, layer)
        view.layout(0, 0, 200, 200)
        layer.applyTo(view)
        assertEquals(listOf(0.88f, 0.94f, 250f), listOf(view.scaleX, view.scaleY, view.pivotY))
    }

    @Test
    fun resultsEventsBuilderShutdownAndScaledSize() {
        val tracker = FlowTracker()
        val results = MutableValueState<Any?>(listOf("old"))
        // An empty page leaves the previous results in place. A non-empty page replaces them and
        // logs an event with code 14.
        run(tracker, 1, results, emptyList<Any>())
        assertEquals(listOf("old"), results.value)
        run(tracker, 1, results, listOf("page"))
        assertEquals(listOf(listOf("page"), 14), listOf(results.value, tracker.events[1].second.code))
        val sink = MutableSharedFlow<ScopeEvent>(1)
        val event = object : ScopeEvent {}
        run(CoroutineScope(Dispatchers.Unconfined), 2, sink, event)
        var configured: Any? = null
        // Mode 3 returns the very object it passes to the configure lambda.
        assertSame(run(getApplication(), 3, { it: Any? -> configured = it }, null), configured)
        assertSame(event, sink.replayCache.single())
        val loop = RecomposerCore()
        val cause = IllegalStateException()
        // Only the RuntimeException is added as a suppressed exception of the shutdown cause, not
        // the CancellationException. The loop ends ShutDown with that cause.
        run(loop, 17, cause, RuntimeException())
        run(loop, 17, cause, CancellationException())
        assertEquals(listOf(1, cause, RecomposerState.ShutDown), listOf(cause.suppressed.size, loop.cause, loop.state.value))
        val scaled = MutableValueState(PackedSize(0L))
        // This constructor scales the incoming size by the state's factor: 100 by 40 times 1.5
        // gives 150 by 60.
        ActionDispatcher(null, MutableValueState(1.5f), scaled).invoke(PackedSize(Velocity.pack(100f, 40f)))
        assertEquals(Velocity.pack(150f, 60f), scaled.value.packed)
    }

    @Test
    fun mode0TracksAccessibilityStateFromResumeOn() {
        val manager = getApplication().getSystemService(AccessibilityManager::class.java)
        shadowOf(manager).setEnabled(true)
        shadowOf(manager).setTouchExplorationEnabled(true)
        val tracker = AccessibilityStateTracker(true, true)
        // ON_START is ignored: it returns Unit and leaves the state false. Only ON_RESUME reads
        // the manager.
        assertSame(Unit, ActionDispatcher(tracker, 0, manager).invoke(LifecycleEvent.ON_START))
        assertFalse(tracker.enabledState.value)
        ActionDispatcher(tracker, 0, manager).invoke(LifecycleEvent.ON_RESUME)
        assertEquals(listOf(true, true), listOf(tracker.enabledState.value, tracker.touchExplorationListener!!.enabledState.value))
        shadowOf(manager).setEnabled(false)
        val switchAccess = AccessibilityServiceInfo()
        ReflectionHelpers.setField(switchAccess, "mSettingsActivityName", "com.example.SwitchAccessPreferenceActivity")
        shadowOf(manager).setEnabledAccessibilityServiceList(listOf(switchAccess))
        // Idling the main looper delivers the manager's change callbacks. Afterwards enabled is
        // false, and the settings activity name set above makes switch access read as on.
        ShadowLooper.idleMainLooper()
        val services = tracker.servicesListener!!
        assertEquals(listOf(false, true, false), listOf(tracker.enabledState.value, services.switchAccessEnabled.value, services.voiceAccessEnabled.value))
    }

    @Test
    fun mode10RegistersALayoutListenerUntilDisposed() {
        val content = FrameLayout(getApplication())
        Robolectric.setupActivity(HostActivity::class.java).setContentView(content)
        var layouts = 0
        val handle = ActionDispatcher(content, 10, { layouts++ }).invoke(null) as DisposableEffectResult
        content.viewTreeObserver.dispatchOnGlobalLayout()
        // After dispose, the second layout pass no longer reaches the callback, so the count stays
        // 1.
        handle.dispose()
        content.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(1, layouts)
    }

    @Test
    fun mode14SetsScreenBrightnessAndRestoresIt() {
        val activity = Robolectric.setupActivity(HostActivity::class.java)
        val window = activity.window
        window.attributes = window.attributes.apply { screenBrightness = 0.3f }
        val followSystem = MutableValueState(false)
        val settings = BrightnessSettings(followSystem, 0.8f)
        val restorer = ActionDispatcher(activity, 14, settings).invoke(null) as DisposableEffectResult
        assertEquals(0.8f, window.attributes.screenBrightness)
        // Disposing restores the 0.3 brightness that was there before. When following the system,
        // mode 14 sets BRIGHTNESS_OVERRIDE_NONE instead.
        restorer.dispose()
        assertEquals(0.3f, window.attributes.screenBrightness)
        followSystem.value = true
        ActionDispatcher(activity, 14, settings).invoke(null)
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, window.attributes.screenBrightness)
    }
}
