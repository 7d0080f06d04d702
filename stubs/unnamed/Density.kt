// Stands in for Compose UI's Density with its value classes erased: dp and px as Float, sp as a packed TextUnit Long, sizes as two packed floats.
package unnamed

import android.content.res.Resources
import kotlin.math.roundToInt

interface Density {
    /** Pixels per dp: the host display's unless given. */
    val density: Float get() = Resources.getSystem().displayMetrics.density

    /** The host's font scale unless given. */
    val fontScale: Float get() = Resources.getSystem().configuration.fontScale

    /** Sp (packed) to px. */
    fun toPx(value: Long): Float = toDp(value) * density

    /** Dp to px, rounded. */
    fun roundToPx(value: Float): Int = toPx(value).roundToInt()

    /** DpSize to Size. */
    fun toSize(value: Long): Long = Velocity.pack(toPx(Velocity.getX(value)), toPx(Velocity.getY(value)))

    /** Sp (packed) to dp. */
    fun toDp(value: Long): Float = Float.fromBits(value.toInt()) * fontScale

    /** Dp to sp (packed). */
    fun dpToSp(value: Float): Long = sp(value / fontScale)

    /** Px to dp. */
    fun toDp(value: Int): Float = value / density

    /** Dp to px. */
    fun toPx(value: Float): Float = value * density

    /** Px to sp (packed). */
    fun toSp(value: Float): Long = sp(value / (fontScale * density))

    /** Size to DpSize. */
    fun toDpSize(value: Long): Long = Velocity.pack(toDp(Velocity.getX(value)), toDp(Velocity.getY(value)))

    /** Px to dp. */
    fun toDp(value: Float): Float = value / density

    companion object {
        /** A TextUnit of value sp: the unit in the high 32 bits, the value's bits in the low. */
        @JvmStatic
        fun sp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

fun Density(density: Float, fontScale: Float = 1f): Density = object : Density {
    override val density = density
    override val fontScale = fontScale
}
