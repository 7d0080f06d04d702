// Stands in for Compose foundation's scrolling pieces: ScrollScope, ScrollableState, the fling and scroll frame blocks, the nested-scroll connection's interface and ScrollingLogic, and the packed Velocity.
package unnamed

import kotlin.math.abs

/** Scrolls by pixels and returns how much was consumed. */
interface ScrollScope {
    fun scrollBy(pixels: Float): Float
}

/**
 * Unlike Compose's ScrollableState, this has no scroll block with a mutate priority, and
 * isScrollInProgress is a function, not a property.
 */
interface ScrollableState {
    fun isScrollInProgress(): Boolean

    fun dispatchRawDelta(delta: Float): Float
}

enum class Orientation { Vertical, Horizontal }

/** A float cell that a scroll block and its caller share. */
class FloatHolder(@JvmField var value: Float)

/**
 * Frame block of a decay scroll: scrolls by each frame's change of the animatable's value, and stops the
 * decay at a frame whose scroll is not taken (more than half a pixel left over). Kind 0 starts from the
 * holder's value and keeps the value there; kind 1 starts from 0 and keeps the velocity that is left.
 */
class Callback(val holder: FloatHolder, val scope: ScrollScope?, val kind: Int) : (Animatable) -> Unit {
    private var lastValue = if (kind == 0) holder.value else 0f

    override fun invoke(animatable: Animatable) {
        val value = animatable.value as Float
        val delta = value - lastValue
        val consumed = scope?.scrollBy(delta) ?: delta
        lastValue = value
        holder.value = if (kind == 0) value else animatable.velocity as Float
        if (abs(delta - consumed) > 0.5f) animatable.internalState.cancelAnimation()
    }
}

/**
 * Frame block of a target scroll (kind 17): scrolls by the change since the consumed position kept in holder.
 * Kinds 0 to 8 are the screens' slide offsets (SwitchFunction): a third of the width, to the left.
 */
class IntAction(val holder: FloatHolder?, val kind: Int, val scope: ScrollScope?) : (Float, Float) -> Any?, ListenerMarker {
    constructor(kind: Int) : this(null, kind, null)

    override fun invoke(value: Float, velocity: Float): Any? {
        holder!!.value += scope?.scrollBy(value - holder.value) ?: 0f
        return Unit
    }

    override fun invoke(width: Any?): Any? = -(width as Int) / 3
}

/** Nested-scroll connection: post-scroll and post-fling. */
interface NestedScrollConnection {
    /**
     * Unlike Compose, there are no pre-scroll or pre-fling callbacks and no default bodies, and
     * onPostFling returns Any? instead of a Velocity.
     */
    fun onPostScroll(source: Int, consumed: Long, available: Long): Long

    suspend fun onPostFling(consumed: Long, available: Long): Any?
}

/** Converts between the axis and packed offsets, flips for a reversed direction, and flings a scrollable with a decay. */
class ScrollLogic(
    val scrollableState: ScrollableState,
    val orientation: Orientation,
    val reverseDirection: Boolean,
    val decaySpec: DecaySpec
) {
    var isFlinging = false

    fun toOffset(value: Float): Long = if (orientation == Orientation.Vertical) Velocity.pack(0f, value) else Velocity.pack(value, 0f)

    fun toFloat(packed: Long): Float = if (orientation == Orientation.Vertical) Velocity.getY(packed) else Velocity.getX(packed)

    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    /** Flings with the velocity along the axis; returns the velocity left when it stops. */
    suspend fun doFlingAnimation(available: Long): Velocity {
        // Compose runs the fling through the fling behavior inside the state's scroll block, with
        // nested scrolling, and keeps the other axis of available in its result. Here the decay
        // sends raw deltas straight to the state, and the returned velocity's other axis is zero.
        isFlinging = true
        try {
            val velocityLeft = FloatHolder(0f)
            val scope = object : ScrollScope {
                override fun scrollBy(pixels: Float): Float = reverseIfNeeded(scrollableState.dispatchRawDelta(reverseIfNeeded(pixels)))
            }
            callSuspend(AnimatedValueLambda(reverseIfNeeded(toFloat(available)), decaySpec, velocityLeft, null, 1), scope)
            return Velocity(toOffset(reverseIfNeeded(velocityLeft.value)))
        } finally {
            isFlinging = false
        }
    }
}

/** A velocity packed as two floats, x in the high 32 bits and y in the low. */
class Velocity(@JvmField val packedValue: Long) {
    override fun equals(other: Any?): Boolean = other is Velocity && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    override fun toString(): String = "Velocity(${getX(packedValue)}, ${getY(packedValue)})"

    companion object {
        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

        @JvmStatic
        fun getX(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun getY(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

        @JvmStatic
        fun minus(first: Long, second: Long): Long = pack(getX(first) - getX(second), getY(first) - getY(second))

        @JvmStatic
        fun times(factor: Float, packed: Long): Long = pack(getX(packed) * factor, getY(packed) * factor)
    }
}
