// Stands in for kotlin-stdlib's internal SuspendLambda: the base of the compiled suspend lambdas.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A suspend lambda's state machine: create copies it for a completion, invokeSuspend runs it up to
 * its next suspension, and a resume runs it on its context's dispatcher and then resumes the
 * completion with the outcome.
 */
public abstract class SuspendLambdaBase extends RawContinuation {
    private final int arity;
    private final Continuation<Object> completion;

    @SuppressWarnings("unchecked")
    public SuspendLambdaBase(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Any?) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public final void resumeRaw(Object result) {
        // Dispatches by itself here. kotlin-stdlib's BaseContinuationImpl.resumeWith runs
        // invokeSuspend directly and leaves dispatch to the intercepted continuation.
        CoroutineContext context = getContext();
        Object interceptor = context.get(ContinuationInterceptor.Key);
        if (interceptor instanceof CoroutineDispatcher && ((CoroutineDispatcher) interceptor).isDispatchNeeded(context)) {
            ((CoroutineDispatcher) interceptor).dispatch(context, () -> step(result));
        } else {
            step(result);
        }
    }

    private void step(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable t) {
            outcome = ResultUtils.failure(t);
        }
        // Resumes completion by a nested call. The stdlib instead loops up through completions
        // that are themselves suspend lambdas.
        completion.resumeWith(outcome);
    }
}
