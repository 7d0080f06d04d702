// Stands in for Compose Navigation's slide transitions (slideInHorizontally/slideOutHorizontally on a screen's view), its AnimatedContentTransitionScope and back-stack entries, and the unidentified settings holders SwitchFunction's other cases set.
package unnamed

import android.view.View

/** A screen's view slides in from, or out to, the x offset that offset gives for its width. */
class Slide(@JvmField val offset: ListenerMarker, @JvmField val entering: Boolean) {
    fun run(view: View, end: () -> Unit) {
        view.post {
            val x = (offset.invoke(view.width) as Int).toFloat()
            view.translationX = if (entering) x else 0f
            // Always 300 ms with the view animator's default easing; Compose's default slide uses
            // a spring.
            view.animate().translationX(if (entering) 0f else x).setDuration(300).withEndAction(end).start()
        }
    }
}

object Transitions {
    @JvmStatic
    fun slideIn(offset: ListenerMarker): Slide = Slide(offset, true)

    @JvmStatic
    fun slideOut(offset: ListenerMarker): Slide = Slide(offset, false)
}

/** The screen being left (initialState) and the one being shown (targetState), as back-stack entries. */
class TransitionScope(val initialState: BackStackEntry?, val targetState: BackStackEntry?)

class BackStackEntry(@JvmField val destination: Destination?)

class Destination(@JvmField val route: String?)

class ScopeReceiver

class DefaultValue

object ReceiverDefaults {
    @JvmField
    val DEFAULT = DefaultValue()
}

class StateValue

object ViewState {
    @JvmField
    val DEFAULT = StateValue()

    @JvmField
    val ALTERNATE = StateValue()
}

class Settings {
    @JvmField
    var viewState = ViewState.DEFAULT

    @JvmField
    var position = 0

    @JvmField
    var enabled = true
}

class Container {
    @JvmField
    val settings = Settings()
}
