/*
 * Continuation for FlowTransformer.collect: on resume it stores the result, marks label and
 * re-enters collect with itself in place of a collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FlowTransformer transformer;
   public FlowCollector collector;
   public SafeCollector emission;
   public final FlowTransformer outer;

   public ResultContinuation(FlowTransformer outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags that this is a resumption rather than a first call.
      this.label |= Integer.MIN_VALUE;
      return this.outer.collect(null, this);
   }
}
