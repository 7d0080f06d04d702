package unnamed;

public final class FlowCollectorCoroutine extends CoroutineBase {
   public Dispatcher dispatcher;
   public StateStore stateStore;
   public boolean paused;
   public Flow startContext;
   public Flow endContext;
   public boolean active;

   public FlowCollectorCoroutine(ListenerMarker listener, boolean enabled, ContextHolder holder, StateStore store) {
      super(listener, enabled, holder, store);
   }

   @Override
   public final Object collectInto(Collector first, Collector second) {
      // If dispatch suspends, the suspension marker is returned unchanged so the caller resumes
      // later; otherwise the result is Unit.
      Object result = this.dispatcher.dispatch(new LaunchArgs(first, this, null, 14), second);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final void dispatchStart(long value) {
      // Launches only while running and when startContext is not already START. UNDISPATCHED runs
      // the coroutine on this thread until it first suspends.
      if (this.running && !Strings.isEqual(this.startContext, Markers.START)) {
         ParentAwareScope scope = this.getScope();
         FlingAnimationCoroutine coroutine = new FlingAnimationCoroutine(this, value, null, 0);
         Launcher.launch$default(scope, null, StartMode.UNDISPATCHED, coroutine, 1);
      }

   }

   @Override
   public final void dispatchEnd(long value) {
      if (this.running && !Strings.isEqual(this.endContext, Markers.END)) {
         ParentAwareScope scope = this.getScope();
         // Same as dispatchStart, but checked against END and with final argument 1.
         FlingAnimationCoroutine coroutine = new FlingAnimationCoroutine(this, value, null, 1);
         Launcher.launch$default(scope, null, StartMode.UNDISPATCHED, coroutine, 1);
      }

   }

   @Override
   public final boolean getPaused() {
      return this.paused;
   }
}
