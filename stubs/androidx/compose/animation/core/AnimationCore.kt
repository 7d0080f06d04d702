// Stands in for Compose animation-core's one-dimensional vectors, converters and specs (AnimationVector1D, TwoWayConverter, VectorConverter, AnimationSpec, tween, VectorizedAnimationSpec, AnimationConstants).
package androidx.compose.animation.core

class AnimationVector1D(initVal: Float) {
    var value: Float = initVal

    fun copy(): AnimationVector1D = AnimationVector1D(value)

    override fun equals(other: Any?): Boolean = other is AnimationVector1D && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "AnimationVector1D: $value"
}

/** Converts a value to its vector and back. */
class TwoWayConverter(val convertToVector: (Any?) -> AnimationVector1D, val convertFromVector: (AnimationVector1D) -> Any?)

private val FloatToVector = TwoWayConverter({ AnimationVector1D(it as Float) }, { it.value })

val Float.Companion.VectorConverter: TwoWayConverter get() = FloatToVector

object AnimationConstants {
    const val UnspecifiedTime: Long = Long.MIN_VALUE
}

/** A spec for animating values of type T, turned into one that works on vectors. */
interface AnimationSpec<T> {
    fun vectorize(converter: TwoWayConverter): VectorizedAnimationSpec<AnimationVector1D>
}

interface VectorizedAnimationSpec<V : AnimationVector1D> {
    fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V

    fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long
}

/** Moves from the initial to the target value in durationMillis along easing (linear by default). */
class TweenSpec<T>(val durationMillis: Int = 300, val easing: (Float) -> Float = { it }) : AnimationSpec<T> {
    override fun vectorize(converter: TwoWayConverter): VectorizedAnimationSpec<AnimationVector1D> =
        object : VectorizedAnimationSpec<AnimationVector1D> {
            private val durationNanos = durationMillis * 1_000_000L

            private fun valueAt(playTimeNanos: Long, initial: Float, target: Float): Float {
                val fraction = if (durationNanos == 0L) 1f else (playTimeNanos.coerceIn(0L, durationNanos).toFloat() / durationNanos)
                return initial + (target - initial) * easing(fraction)
            }

            override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector1D, targetValue: AnimationVector1D, initialVelocity: AnimationVector1D) =
                AnimationVector1D(valueAt(playTimeNanos, initialValue.value, targetValue.value))

            override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector1D, targetValue: AnimationVector1D, initialVelocity: AnimationVector1D): AnimationVector1D {
                // The slope over the last millisecond, in units per second.
                val before = valueAt(playTimeNanos - 1_000_000L, initialValue.value, targetValue.value)
                val now = valueAt(playTimeNanos, initialValue.value, targetValue.value)
                return AnimationVector1D((now - before) * 1000f)
            }

            override fun getDurationNanos(initialValue: AnimationVector1D, targetValue: AnimationVector1D, initialVelocity: AnimationVector1D) = durationNanos
        }
}

/**
 * Compose's tween defaults to FastOutSlowInEasing and also takes delayMillis; here the default
 * easing is linear and there is no delay.
 */
fun <T> tween(durationMillis: Int = 300, easing: (Float) -> Float = { it }): TweenSpec<T> = TweenSpec(durationMillis, easing)

