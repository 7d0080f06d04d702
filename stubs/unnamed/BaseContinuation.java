// Stands in for kotlin-stdlib's internal ContinuationImpl where a file extends it under this name.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuation extends SuspendLambdaBase {
    public BaseContinuation(Continuation completion) {
        super(0, completion);
    }
}
