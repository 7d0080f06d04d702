/*
 * Continuation for SharedFlowImpl.collect, with fields for the owner, collector, subscription, job
 * and resume state; on resume it re-enters the static collect with a null collector and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResumeContinuation extends ContinuationImpl {
   public SharedFlowImpl owner;
   public FlowCollector collector;
   public Subscription subscription;
   public Job job;
   public Object result;
   public int label;
   public final SharedFlowImpl outer;

   public ResumeContinuation(SharedFlowImpl outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   /**
    * Records the result, flags resumption in label's sign bit and re-enters collect. It always
    * reports COROUTINE_SUSPENDED to its caller.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // The return value of collect is ignored here, unlike in ResultContinuation, which passes it
      // on.
      SharedFlowImpl.collect(this.outer, null, this);
      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}
