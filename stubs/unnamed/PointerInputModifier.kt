// Stands in for Compose UI's Modifier.pointerInput(key, block): the view's touches, those its children take too, reach the block, run on the main looper until the view leaves the window, as pointer changes of a pointer scope.
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.util.WeakHashMap
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

object PointerInput {
    private val main = CoroutineScope(Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher())
    private val running = WeakHashMap<View, Pair<Any, Job>>()
    private val touches = WeakHashMap<View, (MotionEvent) -> Unit>()

    /** Hands a touch to the view's block: the view calls it from dispatchTouchEvent, so it sees the touches its children take. */
    @JvmStatic
    fun touch(view: View, event: MotionEvent) {
        touches[view]?.invoke(event)
    }

    /** A new key or handler cancels the running block and starts the new one. */
    @JvmStatic
    fun modifier(modifier: UiModifier, key: Any?, handler: PointerInputEventHandler): UiModifier = modifier.then { view ->
        val current = running[view]
        if (current == null || current.first != Pair(key, handler)) {
            current?.second?.cancel()
            val scope = AwaitPointerEventScope()
            var pressed = false
            var last = 0L
            // Only the first pointer's position is passed on, and every change has touch type 1.
            // Compose reports each pointer with its own type.
            touches[view] = { event ->
                val position = Velocity.pack(event.x, event.y)
                val down = event.actionMasked != MotionEvent.ACTION_UP && event.actionMasked != MotionEvent.ACTION_CANCEL
                scope.send(PointerChange(position, down, if (pressed) last else position, pressed, 1))
                pressed = down
                last = position
            }
            val job = main.launch(start = CoroutineStart.UNDISPATCHED) { callSuspend(handler, scope) }
            running[view] = Pair(Pair(key, handler), job)
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    job.cancel()
                    running.remove(v)
                }
            })
        }
    }
}
