/*
 * Continuation for a suspend call: invokeSuspend stores the resumed result, sets the sign bit of
 * label, and re-enters SuspendCalls.callAndDrop with two null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.callAndDrop(null, null, this);
    }

    public SuspendContinuationState(Continuation continuation) {
        super(continuation);
    }
}
