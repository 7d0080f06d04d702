/*
 * Carries a suspended animateToZero call between resumptions. label records where the animator
 * resumes, and the public fields carry its working values across the suspension. invokeSuspend
 * stores the resumed value and calls back into the animator.
 */
package unnamed;

/**
 * Continuation that stores the value it is resumed with and re-enters the animator, passing itself
 * along.
 */
public final class AnimateToZeroContinuation extends BaseContinuation {
    /**
     * Only the animator reads and sets label; invokeSuspend merely adds the high bit to it.
     */
    public int label;
    public kotlin.Function<Object> scope;
    public ZeroAnimator result;
    public Producer modifier;
    public float fraction;
    public Object value;
    public final ZeroAnimator animator;

    public AnimateToZeroContinuation(ZeroAnimator animator, BaseContinuation completion) {
        super(completion);
        this.animator = animator;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // set the high bit before calling back into the animator
        this.label |= Integer.MIN_VALUE;
        // This continuation is passed on so the animator sees the updated value and label.
        return this.animator.animateToZero(null, null, this);
    }
}
