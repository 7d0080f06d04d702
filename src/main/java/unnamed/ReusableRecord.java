package unnamed;

/**
 * Continuation that stores the value it is resumed with and re-enters the animator, passing itself
 * along.
 */
public final class ReusableRecord extends BaseContinuation {
    public int flags;
    public kotlin.Function<Object> scope;
    public ZeroAnimator result;
    public Producer modifier;
    public float fraction;
    public Object value;
    public final ZeroAnimator factory;

    public ReusableRecord(ZeroAnimator animator, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.factory = animator;
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        int i = this.flags;
        // set the high bit before calling back into the animator
        this.flags = i | 0x80000000;
        // This record is passed on so the animator sees the updated value and flags.
        return this.factory.animateToZero(null, null, this);
    }
}
