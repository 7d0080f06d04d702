// Stands in for Compose foundation's Android fling spline constants (the platform's scroll friction and deceleration rate) and the API 31 EdgeEffect call.
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import android.widget.EdgeEffect
import kotlin.math.ln

object FlingConstants {
    @JvmField
    val friction: Float = ViewConfiguration.getScrollFriction()
    @JvmField
    val decelerationRate: Double = ln(0.78) / ln(0.9)
    @JvmField
    val decelerationRateMinusOne: Double = decelerationRate - 1.0
}

object EdgeEffectApi31 {
    /** How far the effect is stretched, as a fraction of its size (API 31+). */
    @JvmStatic
    fun getDistance(effect: EdgeEffect): Float = if (Build.VERSION.SDK_INT >= 31) effect.distance else 0f
}
