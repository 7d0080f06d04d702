package unnamed;

public final class SuspendContinuationState extends pb0 {
    public Object result;
    public int label;

    @Override
    public final Object u(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits: label 1 becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return androidx.compose.material3.internal.a.a(null, null, this);
    }

    public SuspendContinuationState(ob0 continuation) {
        super(continuation);
    }
}
