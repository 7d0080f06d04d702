// Stands in for Compose UI's MotionDurationScale: a context element that stretches animation time (0 ends animations at once).
package androidx.compose.ui

import kotlin.coroutines.CoroutineContext

interface MotionDurationScale : CoroutineContext.Element {
    val scaleFactor: Float

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<MotionDurationScale>
}
