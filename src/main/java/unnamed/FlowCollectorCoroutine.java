package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FlowCollectorCoroutine extends DragGestureNode {
   public DraggableState dispatcher;
   public Orientation stateStore;
   public boolean paused;
   public Function3<Object, Object, Object, Object> startContext;
   public Function3<Object, Object, Object, Object> endContext;
   public boolean active;

   public FlowCollectorCoroutine(ListenerMarker listener, boolean enabled, InteractionSource holder, Orientation store) {
      super(listener, enabled, holder, store);
   }

   @Override
   public final Object collectInto(Function2 first, Continuation second) {
      // If dispatch suspends, the suspension marker is returned unchanged so the caller resumes
      // later; otherwise the result is Unit.
      Object result = this.dispatcher.dispatch(new DragBlock(first, this, null, 14), second);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final void dispatchStart(long value) {
      // Launches only while running and when startContext is not already START. UNDISPATCHED runs
      // the coroutine on this thread until it first suspends.
      if (this.isAttached && !Strings.isEqual(this.startContext, NoOpDragCallbacks.START)) {
         CoroutineScope scope = this.getScope();
         FlingAnimationCoroutine coroutine = new FlingAnimationCoroutine(this, value, null, 0);
         Launcher.launch$default(scope, null, CoroutineStart.UNDISPATCHED, coroutine, 1);
      }

   }

   @Override
   public final void dispatchEnd(long value) {
      if (this.isAttached && !Strings.isEqual(this.endContext, NoOpDragCallbacks.END)) {
         CoroutineScope scope = this.getScope();
         // Same as dispatchStart, but checked against END and with final argument 1.
         FlingAnimationCoroutine coroutine = new FlingAnimationCoroutine(this, value, null, 1);
         Launcher.launch$default(scope, null, CoroutineStart.UNDISPATCHED, coroutine, 1);
      }

   }

   @Override
   public final boolean getPaused() {
      return this.paused;
   }
}
