/*
 * Drags on this node reach its DraggableState: collectInto wraps the gesture's delta callback in a
 * DragBlock and hands it to state.dispatch. dispatchStart and dispatchEnd launch a
 * FlingAnimationCoroutine on the node's scope, carrying the start position or the end velocity.
 * The coroutine is told apart by its final argument, 0 for start and 1 for end. state,
 * orientation, paused, onDragStarted, onDragStopped and reverseDirection are public fields set
 * from outside. Start and end launch nothing while the node is detached.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DraggableNode extends DragGestureNode {
   public DraggableState state;
   public Orientation orientation;
   public boolean paused;
   public Function3<Object, Object, Object, Object> onDragStarted;
   public Function3<Object, Object, Object, Object> onDragStopped;
   public boolean reverseDirection;

   /**
    * All four arguments go unchanged to DragGestureNode. The public fields start as null or false,
    * and collectInto calls state.dispatch directly, so state must be set before a drag reaches it.
    */
   public DraggableNode(ListenerMarker canDrag, boolean enabled, InteractionSource interactionSource, Orientation orientationLock) {
      super(canDrag, enabled, interactionSource, orientationLock);
   }

   @Override
   public final Object collectInto(Function2 forEachDelta, Continuation continuation) {
      // If dispatch suspends, the suspension marker is returned unchanged so the caller resumes
      // later; otherwise the result is Unit.
      Object result = this.state.dispatch(new DragBlock(forEachDelta, this, null, 14), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   @Override
   public final void dispatchStart(long startPosition) {
      // Launches only while running and when onDragStarted is not already START. UNDISPATCHED runs
      // the coroutine on this thread until it first suspends.
      if (this.isAttached && !Strings.isEqual(this.onDragStarted, NoOpDragCallbacks.START)) {
         CoroutineScope scope = this.getScope();
         FlingAnimationCoroutine coroutine = new FlingAnimationCoroutine(this, startPosition, null, 0);
         Launcher.launch$default(scope, null, CoroutineStart.UNDISPATCHED, coroutine, 1);
      }

   }

   @Override
   public final void dispatchEnd(long velocity) {
      if (this.isAttached && !Strings.isEqual(this.onDragStopped, NoOpDragCallbacks.END)) {
         CoroutineScope scope = this.getScope();
         // Same as dispatchStart, but checked against END and with final argument 1.
         FlingAnimationCoroutine coroutine = new FlingAnimationCoroutine(this, velocity, null, 1);
         Launcher.launch$default(scope, null, CoroutineStart.UNDISPATCHED, coroutine, 1);
      }

   }

   @Override
   public final boolean getPaused() {
      // This returns the public field as it is at the time of the call, so a change to paused is
      // seen at DragGestureNode's next call.
      return this.paused;
   }
}
