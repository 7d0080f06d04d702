// Stands in for Compose animation-core's Animatable, AnimationState, animations (target-based and decay), the frame loop (animate), results and MutatorMutex, under the names the files use.
package unnamed

import androidx.compose.animation.core.AnimationConstants.UnspecifiedTime
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.roundToLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** An animation: its value and velocity at a play time, and when it ends. */
interface Animation {
    val typeConverter: TwoWayConverter

    fun getTargetValue(): Any?

    fun getValueFromNanos(playTimeNanos: Long): Any?

    fun getVelocityVectorFromNanos(playTimeNanos: Long): AnimationVector1D

    fun isFinishedFromNanos(playTimeNanos: Long): Boolean
}

/** From an initial to a target value along a vectorized spec. */
class TargetBasedAnimation(
    val spec: VectorizedAnimationSpec<AnimationVector1D>,
    override val typeConverter: TwoWayConverter,
    initialValue: Any?,
    private val targetValue: Any?,
    initialVelocity: AnimationVector1D
) : Animation {
    private val start = typeConverter.convertToVector(initialValue)
    private val end = typeConverter.convertToVector(targetValue)
    private val velocity = initialVelocity.copy()
    private val durationNanos = spec.getDurationNanos(start, end, velocity)

    override fun getTargetValue(): Any? = targetValue

    override fun getValueFromNanos(playTimeNanos: Long): Any? =
        if (isFinishedFromNanos(playTimeNanos)) targetValue
        else typeConverter.convertFromVector(spec.getValueFromNanos(playTimeNanos, start, end, velocity))

    /**
     * Zero once finished, whereas the library's TargetBasedAnimation gives the spec's end
     * velocity.
     */
    override fun getVelocityVectorFromNanos(playTimeNanos: Long): AnimationVector1D =
        if (isFinishedFromNanos(playTimeNanos)) AnimationVector1D(0f) else spec.getVelocityFromNanos(playTimeNanos, start, end, velocity)

    override fun isFinishedFromNanos(playTimeNanos: Long): Boolean = playTimeNanos >= durationNanos
}

/** Exponential decay: the velocity falls by friction until it is under the threshold (per second). */
class DecaySpec @JvmOverloads constructor(frictionMultiplier: Float = 1f, val absVelocityThreshold: Float = 0.1f) {
    private val friction = -4.2f * frictionMultiplier

    fun valueAt(playTimeNanos: Long, initialValue: Float, initialVelocity: Float): Float =
        initialValue - initialVelocity / friction + initialVelocity / friction * exp(friction * playTimeNanos / 1e9f)

    fun velocityAt(playTimeNanos: Long, initialVelocity: Float): Float = initialVelocity * exp(friction * playTimeNanos / 1e9f)

    /**
     * Computed straight in nanoseconds, whereas the library's exponential decay works in whole
     * milliseconds and then multiplies by a million.
     */
    fun durationNanos(initialVelocity: Float): Long =
        if (abs(initialVelocity) <= absVelocityThreshold) 0L else (ln(absVelocityThreshold / abs(initialVelocity)) / friction * 1e9f).toLong()
}

/** Decay animation from start with an initial velocity along a DecaySpec. */
class DecayAnimation(
    val decaySpec: DecaySpec,
    override val typeConverter: TwoWayConverter,
    start: Any?,
    initialVelocity: AnimationVector1D
) : Animation {
    private val startValue = typeConverter.convertToVector(start).value
    private val velocity = initialVelocity.value
    private val durationNanos = decaySpec.durationNanos(velocity)

    override fun getTargetValue(): Any? = getValueFromNanos(durationNanos)

    override fun getValueFromNanos(playTimeNanos: Long): Any? =
        typeConverter.convertFromVector(AnimationVector1D(decaySpec.valueAt(playTimeNanos.coerceAtMost(durationNanos), startValue, velocity)))

    override fun getVelocityVectorFromNanos(playTimeNanos: Long): AnimationVector1D =
        AnimationVector1D(if (isFinishedFromNanos(playTimeNanos)) 0f else decaySpec.velocityAt(playTimeNanos, velocity))

    override fun isFinishedFromNanos(playTimeNanos: Long): Boolean = playTimeNanos >= durationNanos
}

/** A running animation's value, velocity and frame times; it also serves as the frame block's scope. */
class AnimationState(
    val typeConverter: TwoWayConverter,
    initialValue: Any?,
    @JvmField var velocityVector: AnimationVector1D,
    @JvmField var lastFrameTimeNanos: Long,
    @JvmField var finishedTimeNanos: Long,
    @JvmField var isRunning: Boolean
) {
    val valueState = MutableValueState<Any?>(initialValue)

    var value: Any?
        get() = valueState.value
        set(value) {
            valueState.value = value
        }

    val velocity: Any? get() = typeConverter.convertFromVector(velocityVector)

    fun cancelAnimation() {
        isRunning = false
    }
}

object AnimationVectors {
    @JvmStatic
    fun copy(vector: AnimationVector1D): AnimationVector1D = vector.copy()
}

enum class TransitionEnd { BoundReached, Finished }

class AnimationResult(val endState: AnimationState, val endReason: TransitionEnd)

/** A value that animates, one animation at a time (a new one cancels the running one), kept within its bounds. */
class Animatable @JvmOverloads constructor(
    initialValue: Any?,
    val typeConverter: TwoWayConverter = Float.VectorConverter,
    val lowerBound: Float? = null,
    val upperBound: Float? = null
) {
    val internalState = AnimationState(typeConverter, initialValue, AnimationVector1D(0f), UnspecifiedTime, UnspecifiedTime, false)
    val targetValueState = MutableValueState<Any?>(initialValue)
    val isRunningState = MutableValueState(false)
    val mutex = MutatorMutex()

    val value: Any? get() = internalState.value

    val velocity: Any? get() = internalState.velocity

    fun currentValue(): Any? = value

    fun clampToBounds(value: Any?): Any? {
        if (value !is Float) return value
        var clamped: Float = value
        lowerBound?.let { if (clamped < it) clamped = it }
        upperBound?.let { if (clamped > it) clamped = it }
        return clamped
    }

    companion object {
        @JvmStatic
        fun endAnimation(animatable: Animatable) {
            animatable.internalState.velocityVector = AnimationVector1D(0f)
            animatable.internalState.lastFrameTimeNanos = UnspecifiedTime
            animatable.internalState.isRunning = false
            animatable.isRunningState.value = false
        }

        /** animateTo with its defaults: mask bit 4 takes the current velocity, bit 8 no frame block. Returns the AnimationResult or COROUTINE_SUSPENDED. */
        @JvmStatic
        fun animateToWithDefaults(animatable: Animatable, targetValue: Any?, animationSpec: AnimationSpec<*>, initialVelocity: Any?, continuation: Continuation<*>, mask: Int): Any? {
            // Only the velocity default is applied: the spec always comes from the caller and no
            // frame block is passed, whereas the library's animateTo falls back to its default
            // spring spec.
            val velocity = if (mask and 4 != 0) animatable.velocity else initialVelocity
            val converter = animatable.typeConverter
            val animation = TargetBasedAnimation(animationSpec.vectorize(converter), converter, animatable.value, targetValue, converter.convertToVector(velocity))
            val body = RunSessionCoroutine(animatable, velocity, animation, animatable.internalState.lastFrameTimeNanos, null, null)
            return MutexOps.mutate(animatable.mutex, body, continuation)
        }
    }
}

/** Per frame: copies the frame into the animatable, clamps it to the bounds (which ends the animation and sets the flag), then runs block, which may stop it. */
class AnimationFrameBlock(
    val animatable: Animatable,
    val state: AnimationState,
    val block: Function1<*, *>?,
    val clamped: kotlin.jvm.internal.Ref.BooleanRef,
    val id: Int
) : (AnimationState) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimationState) {
        val target = animatable.internalState
        target.value = scope.value
        target.velocityVector = scope.velocityVector.copy()
        target.lastFrameTimeNanos = scope.lastFrameTimeNanos
        target.isRunning = scope.isRunning
        val value = scope.value
        val inBounds = animatable.clampToBounds(value)
        if (inBounds != value) {
            target.value = inBounds
            state.value = inBounds
            (block as Function1<Any?, Any?>?)?.invoke(animatable)
            scope.cancelAnimation()
            clamped.element = true
        } else {
            (block as Function1<Any?, Any?>?)?.invoke(animatable)
        }
        if (!target.isRunning) scope.cancelAnimation()
    }
}

/** The frame loop: each frame of the context's frame clock sets the state from the animation and runs block, until the animation ends or is cancelled. */
object AnimationRunner {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animate(state: AnimationState, animation: Animation, startTimeNanos: Long, block: (AnimationState) -> Unit, continuation: Continuation<*>): Any? =
        (suspend { run(state, animation, startTimeNanos, block) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** Animates a float from initialValue to targetValue (mask bit 4: from rest), calling block(value, velocity) each frame. */
    @JvmStatic
    fun animate(initialValue: Float, targetValue: Float, animationSpec: AnimationSpec<Float>, block: (Float, Float) -> Any?, continuation: Continuation<*>, mask: Int): Any? {
        // mask is never read and the start velocity is always zero, so this matches the library's
        // animate only for its default initialVelocity of 0, and the library's default spring spec
        // is never used.
        val converter = Float.VectorConverter
        val animation = TargetBasedAnimation(animationSpec.vectorize(converter), converter, initialValue, targetValue, AnimationVector1D(0f))
        val state = AnimationState(converter, initialValue, AnimationVector1D(0f), UnspecifiedTime, UnspecifiedTime, false)
        return animate(state, animation, UnspecifiedTime, { block(it.value as Float, it.velocityVector.value) }, continuation)
    }

    @OptIn(ExperimentalComposeApi::class)
    private suspend fun run(state: AnimationState, animation: Animation, startTimeNanos: Long, block: (AnimationState) -> Unit) {
        val clock = coroutineContext.monotonicFrameClock
        val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1f
        var start = startTimeNanos
        state.isRunning = true
        try {
            if (start == UnspecifiedTime) {
                clock.withFrameNanos { start = it; frame(state, animation, it, start, durationScale, block) }
            } else {
                frame(state, animation, start, start, durationScale, block)
            }
            while (state.isRunning) {
                clock.withFrameNanos { frame(state, animation, it, start, durationScale, block) }
            }
        } catch (e: CancellationException) {
            state.isRunning = false
            throw e
        }
    }

    private fun frame(state: AnimationState, animation: Animation, frameTimeNanos: Long, startTimeNanos: Long, durationScale: Float, block: (AnimationState) -> Unit) {
        // With a duration scale of zero this stub jumps to half of Long.MAX_VALUE, whereas the
        // library uses the animation's own durationNanos; the library also truncates the scaled
        // time rather than rounding it.
        val playTime = if (durationScale == 0f) Long.MAX_VALUE / 2 else ((frameTimeNanos - startTimeNanos) / durationScale).roundToLong()
        state.value = animation.getValueFromNanos(playTime)
        state.velocityVector = animation.getVelocityVectorFromNanos(playTime)
        state.lastFrameTimeNanos = frameTimeNanos
        if (animation.isFinishedFromNanos(playTime)) {
            state.finishedTimeNanos = frameTimeNanos
            state.isRunning = false
        }
        block(state)
    }
}

/** One mutator at a time: a new mutate cancels the running one and waits for it to leave. */
class MutatorMutex {
    private val mutex = Mutex()
    private var current: Job? = null

    /**
     * Has no priorities: every mutate cancels the running one, whereas Compose's MutatorMutex
     * makes a lower-priority mutate fail instead of interrupting a higher-priority one.
     */
    suspend fun <R> mutate(block: suspend () -> R): R = coroutineScope {
        val job = coroutineContext[Job]!!
        synchronized(this@MutatorMutex) {
            current?.cancel()
            current = job
        }
        mutex.withLock {
            try {
                block()
            } finally {
                synchronized(this@MutatorMutex) { if (current === job) current = null }
            }
        }
    }
}

object MutexOps {
    /** Runs a compiled suspend block, (continuation) -> result, under the mutex: its result or COROUTINE_SUSPENDED. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun mutate(mutex: MutatorMutex, block: (Continuation<Unit>) -> Any?, continuation: Continuation<*>): Any? =
        (suspend { mutex.mutate { suspendCoroutineUninterceptedOrReturn<Any?> { block(it as Continuation<Unit>) } } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** The spec used when an owner asks for the default one. */
object MotionDefaults {
    @JvmField
    val defaultSpec: AnimationSpec<Float> = tween()
}

/** Owner of two animatables and the spec they animate with. */
class AnimationOwner(
    @JvmField var primaryAnimatable: Animatable?,
    @JvmField var secondaryAnimatable: Animatable?,
    @JvmField var useDefaultSpec: Boolean,
    @JvmField var animationSpec: AnimationSpec<Float>
)

class AnimatableHolder(@JvmField val animatable: Animatable)

/** A boxed packed target value. */
class PackedValue(@JvmField val packedValue: Long)
