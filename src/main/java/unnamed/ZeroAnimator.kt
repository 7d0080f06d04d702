/*
 * Animates a float value toward zero one display frame at a time. The per-frame work is done by
 * frame callbacks that are handed this animator. Its public fields carry state across frames: the
 * vectorised spec, the last frame time, the velocity, the current value and a running flag. Once
 * stepping ends, the frame time, velocity and running flag are reset, so the next call begins
 * fresh.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(animationSpec: AnimationSpec<Float>) {
    @JvmField
    val vectorizedSpec: VectorizedAnimationSpec<AnimationVector1D> = animationSpec.vectorize(Float.VectorConverter)
    @JvmField
    var lastFrameTime = androidx.compose.animation.core.AnimationConstants.UnspecifiedTime
    @JvmField
    var velocity = ZERO_VELOCITY
    @JvmField
    var value = 0.0f
    @JvmField
    var isAnimating = false

    @OptIn(ExperimentalComposeApi::class)
    suspend fun animateToZero(beforeFrame: (Float) -> Unit, afterFrame: () -> Unit) {
        // The running flag guards against two overlapping calls sharing the same frame state.
        if (isAnimating) {
            Strings.error("animateToZero called while previous animation is running")
        }

        // Without a MotionDurationScale in the context the scale is 1, so frames advance at normal
        // speed.
        val durationScale = coroutineContext[MotionDurationScale]?.scaleFactor ?: 1.0f

        isAnimating = true
        try {
            // Step frame by frame while the value is not near zero; a zero duration scale runs one step only
            do {
                // Values within 0.01 of zero count as done, so a value of 0.005 stops the loop
                // before any frame.
                if (abs(value) < 0.01f) {
                    break
                }
                coroutineContext.monotonicFrameClock.withFrameNanos(
                    ZeroAnimationFrame(this, durationScale, beforeFrame)
                )
                afterFrame()
            } while (durationScale != 0.0f)
            // One more frame for whatever value is left
            if (abs(value) != 0.0f) {
                coroutineContext.monotonicFrameClock.withFrameNanos(FrameCallback(this, 10, beforeFrame))
                afterFrame()
            }
        } finally {
            lastFrameTime = androidx.compose.animation.core.AnimationConstants.UnspecifiedTime
            velocity = ZERO_VELOCITY
            isAnimating = false
        }
    }

    companion object {
        @JvmField
        val ZERO_VELOCITY = AnimationVector1D(0.0f)
    }
}
