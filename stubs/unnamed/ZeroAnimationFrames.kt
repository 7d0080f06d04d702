// Stands in for the frame lambdas of Compose foundation's UpdatableAnimationState.animateToZero: one step toward zero, and the last frame.
package unnamed

import androidx.compose.animation.core.AnimationConstants.UnspecifiedTime
import androidx.compose.animation.core.AnimationVector1D
import kotlin.math.roundToLong

/** One frame: moves the animator's value toward 0 along its spec for the time since the last frame and hands the change to beforeFrame. */
class ZeroAnimationFrame(val animator: ZeroAnimator, val durationScale: Float, val beforeFrame: (Float) -> Unit) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        if (animator.lastFrameTime == UnspecifiedTime) {
            animator.lastFrameTime = frameTimeNanos
        }
        val current = AnimationVector1D(animator.value)
        val zero = AnimationVector1D(0f)
        val playTime = if (durationScale == 0f) animator.vectorizedSpec.getDurationNanos(current, zero, animator.velocity)
        else ((frameTimeNanos - animator.lastFrameTime) / durationScale).roundToLong()
        val newValue = animator.vectorizedSpec.getValueFromNanos(playTime, current, zero, animator.velocity).value
        animator.velocity = animator.vectorizedSpec.getVelocityFromNanos(playTime, current, zero, animator.velocity)
        animator.lastFrameTime = frameTimeNanos
        val delta = animator.value - newValue
        animator.value = newValue
        beforeFrame(delta)
    }
}

/** The last frame: hands whatever value is left to beforeFrame and sets it to 0. */
class FrameCallback(val animator: ZeroAnimator, val id: Int, val beforeFrame: (Float) -> Unit) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        val remaining = animator.value
        animator.value = 0f
        beforeFrame(remaining)
    }
}
