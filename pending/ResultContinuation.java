package unnamed;

/**
 * Suspended state for outer's collect. The sign bit of label marks a resumed call, so collect
 * continues from this frame.
 */
public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FlowTransformer transformer;
   public Collector collector;
   public Emission emission;
   public final FlowTransformer outer;

   public ResultContinuation(FlowTransformer outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   /**
    * Stores the resumed result and re-enters collect with this continuation.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.outer.collect(null, this);
   }
}
