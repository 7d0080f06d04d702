/*
 * Drives gesture, pointer, focus and key helpers directly under Robolectric, with frames paused
 * before each test. Suspending calls are made from Java with a MotionTest.Done passed as the
 * continuation. took receives the immediate return, done shows whether the call has finished, and
 * value gives the result. This lets a test see that a wait is still pending before the event that
 * resumes it. Pointer changes carry positions packed by Velocity.pack, and the main looper is
 * advanced with idleFor to cross long-press timeouts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Press, long-press and drag gestures, pointer change rules, focus events and key handlers. */
@RunWith(RobolectricTestRunner.class)
public class GestureKeyTest {
    /**
     * Passed as the CoroutineScope receiver to the coroutine lambdas under test.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);

    @Before
    public void pauseFrames() {
        // Holds frames back so that nothing frame-driven runs until a test releases one with
        // frames(1).
        MotionTest.frames(0);
    }

    /**
     * The first packed value is the current position, and the previous position is the origin.
     */
    private static PointerChange change(float x, float y, boolean pressed, boolean previousPressed, int type) {
        return new PointerChange(Velocity.pack(x, y), pressed, Velocity.pack(0f, 0f), previousPressed, type);
    }

    @Test
    public void pressScopeReportsStoppedOrFinishedOnce() {
        // Density 2 makes toPx double its input, so 3 becomes 6.
        PressGestureScope press = new PressGestureScope(DensityKt.Density(2f, 1f));
        assertEquals(6f, press.toPx(3f), 0f);
        // drainAndReset runs to completion first, so each awaitStopped round starts from a reset
        // scope.
        new MotionTest.Done().took(press.drainAndReset(new MotionTest.Done())).value();
        MotionTest.Done stopped = new MotionTest.Done();
        stopped.took(press.awaitStopped(stopped));
        // awaitStopped stays suspended until the press is marked stopped or finished.
        assertFalse(stopped.done);
        press.markStopped();
        // The second markStopped must not resume the waiter again, because it was already resumed
        // once.
        press.markStopped();
        assertEquals(true, stopped.value());

        new MotionTest.Done().took(press.drainAndReset(new MotionTest.Done())).value();
        press.markFinished();
        MotionTest.Done finished = new MotionTest.Done();
        // After a reset, markFinished resumes the waiter with false, where markStopped gave true.
        assertEquals(false, finished.took(press.awaitStopped(finished)).value());

        // onPress gets the press scope and the down position.
        List<Object> received = new ArrayList<>();
        PointerChange down = change(4f, 9f, true, false, 1);
        // This is a Kotlin suspend lambda seen from Java: the receiver comes first and the
        // continuation last.
        kotlin.jvm.functions.Function3<Object, Object, Object, Object> onPress = (target, position, continuation) -> {
            received.add(target);
            received.add(((Offset) position).packedValue);
            return Unit.INSTANCE;
        };
        MotionTest.Done pressed = new MotionTest.Done();
        // OnPressCoroutine calls onPress with the press scope as receiver and with the down
        // change's position wrapped in an Offset.
        assertSame(Unit.INSTANCE, pressed.took(new OnPressCoroutine(onPress, press, down, null, 0).invoke(scope, pressed)).value());
        assertEquals(List.of(press, Velocity.pack(4f, 9f)), received);
    }

    @Test
    public void longPressRunsTheHandlerOnlyPastTheTimeout() {
        int[] longPresses = {0};
        // 500 ms is the long-press limit that the idleFor calls below fall on either side of.
        AwaitPointerEventScope pointer = new AwaitPointerEventScope(new GestureConfig(500L));
        MotionTest.Done held = new MotionTest.Done();
        held.took(new TimedCollectorLambda(scope, () -> longPresses[0]++, null).invoke(pointer, held));
        pointer.send(change(1f, 1f, true, false, 1));
        // 600 ms passes the 500 ms limit, so the handler fires while the pointer is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, longPresses[0]);
        PointerChange up = change(1f, 1f, false, true, 1);
        pointer.send(up);
        held.value();
        // The up that ends a long press is consumed by the collector.
        assertTrue(up.isConsumed());

        MotionTest.Done tapped = new MotionTest.Done();
        tapped.took(new TimedCollectorLambda(scope, () -> longPresses[0]++, null).invoke(pointer, tapped));
        pointer.send(change(1f, 1f, true, false, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The pointer lifts after 100 ms, inside the limit, so the 600 ms idle that follows must
        // not fire the handler. The count stays at 1 from the first round.
        pointer.send(change(1f, 1f, false, true, 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        tapped.value();
        assertEquals(1, longPresses[0]);
    }

    @Test
    public void dragStartsStopsAndDragsTheState() {
        List<Object> calls = new ArrayList<>();
        DraggableNode node = new DraggableNode(null, true, null, Orientation.Vertical);
        node.orientation = Orientation.Vertical;
        node.reverseDirection = true;
        node.onDragStarted = (s, position, c) -> calls.add(((Offset) position).packedValue);
        node.onDragStopped = (s, velocity, c) -> calls.add(velocity);
        node.dispatchStart(Velocity.pack(1f, 2f));
        // Before attach, dispatching a start calls nothing.
        assertTrue(calls.isEmpty());
        node.attach(EmptyCoroutineContext.INSTANCE);
        node.dispatchStart(Velocity.pack(1f, 2f));
        node.dispatchEnd(Velocity.pack(3f, 40f));
        // Vertical orientation keeps only the y of the end velocity (40), and reverseDirection
        // negates it to -40. The start position passes through unchanged.
        assertEquals(List.of(Velocity.pack(1f, 2f), -40f), calls);
        node.onDragStopped = NoOpDragCallbacks.END;
        node.dispatchEnd(Velocity.pack(3f, 40f));
        // With the no-op end callback, the second end adds no entry.
        assertEquals(2, calls.size());

        List<Float> dragged = new ArrayList<>();
        node.state = new DraggableState(d -> {
            dragged.add(d);
            return Unit.INSTANCE;
        });
        // Stands in for the drag loop by handing one delta of (5, 7) to the callback it receives.
        Function2<Object, Object, Object> forEachDelta = (onDelta, c) -> {
            ((Function1<Object, Object>) onDelta).invoke(new Offset(Velocity.pack(5f, 7f)));
            return Unit.INSTANCE;
        };
        MotionTest.Done drag = new MotionTest.Done();
        assertSame(Unit.INSTANCE, drag.took(node.collectInto(forEachDelta, drag)).value());
        // The delta is reduced the same way as the velocity: its y of 7 is negated to -7.
        assertEquals(List.of(-7f), dragged);
    }

    @Test
    public void pointerRules() {
        // Holds 100 in the high 32 bits and 50 in the low bits as whole numbers, unlike the
        // float-packed positions.
        long size = (100L << 32) | 50L;
        long padding = Velocity.pack(10f, 10f);
        // Type 1 pointers get the 10 px padding, so (-5, 55) falls within x from -10 to 110 and y
        // from -10 to 60. A type 2 pointer at the same spot is outside the unpadded box.
        assertFalse(MiscUtilsKt.isOutsideBounds(change(-5f, 55f, true, true, 1), size, padding));
        assertTrue(MiscUtilsKt.isOutsideBounds(change(-5f, 55f, true, true, 2), size, padding));
        // The far corner (100, 50) still counts as inside, so the edge is inclusive.
        assertFalse(MiscUtilsKt.isOutsideBounds(change(100f, 50f, true, true, 2), size, padding));
        // A y of 61 is past the padded limit of 50 + 10 = 60.
        assertTrue(MiscUtilsKt.isOutsideBounds(change(50f, 61f, true, true, 1), size, padding));

        PointerChange moved = new PointerChange(Velocity.pack(10f, 20f), true, Velocity.pack(4f, 5f), true, 1);
        // The change is the current position minus the previous one: (10 - 4, 20 - 5) = (6, 15).
        assertEquals(Velocity.pack(6f, 15f), MiscUtilsKt.positionChange(moved, false));
        moved.consume();
        // Once the change is consumed, it reads as zero unless the second argument asks to ignore
        // consumption.
        assertEquals(0L, MiscUtilsKt.positionChange(moved, false));
        assertEquals(Velocity.pack(6f, 15f), MiscUtilsKt.positionChange(moved, true));

        PointerChange down = change(0f, 0f, true, false, 1);
        PointerChange up = change(0f, 0f, false, true, 1);
        assertTrue(MiscUtilsKt.changedToDown(down));
        assertFalse(MiscUtilsKt.changedToDown(up));
        assertTrue(MiscUtilsKt.changedToUp(up));
        assertTrue(MiscUtilsKt.changedToUpIgnoreConsumed(up));
        assertFalse(MiscUtilsKt.changedToUpIgnoreConsumed(down));
        up.consume();
        // changedToUp also requires the change to be unconsumed. The IgnoreConsumed form only
        // looks at pressed going from true to false.
        assertFalse(MiscUtilsKt.changedToUp(up));
        assertTrue(MiscUtilsKt.changedToUpIgnoreConsumed(up));
    }

    @Test
    public void focusChangesReachTheNodeOncePerChangeAndFocusHelpersFindTargets() {
        List<Object> seen = new ArrayList<>();
        PreviewController changed = new PreviewController();
        changed.renderer = seen::add;
        // PreviewController passes a state on only when it differs from the last one, so the
        // repeated Active is dropped. DelegatingHandler passes on both Captured calls.
        changed.onStateChanged(NodeState.Active);
        changed.onStateChanged(NodeState.Active);
        changed.onStateChanged(NodeState.Inactive);
        DelegatingHandler events = new DelegatingHandler();
        events.delegate = seen::add;
        events.onStateChanged(NodeState.Captured);
        events.onStateChanged(NodeState.Captured);
        assertEquals(List.of(NodeState.Active, NodeState.Inactive, NodeState.Captured, NodeState.Captured), seen);

        OwnerView owner = new OwnerView();
        FocusTarget parent = new FocusTarget(), a = new FocusTarget(), b = new FocusTarget();
        // root spans x 0 to 200 with parent as its target. a covers the left half. nodeB covers
        // the right half and reaches b through a DelegatingModifierNode.
        LayoutNode root = new LayoutNode(owner, null, 0f, 0f, 200f, 100f, parent);
        new LayoutNode(null, root, 0f, 0f, 100f, 100f, a);
        LayoutNode nodeB = new LayoutNode(null, root, 100f, 0f, 200f, 100f, new DelegatingModifierNode(b));
        owner.getFocusOwner().activeFocusTarget = a;
        assertSame(a, UiHelpers.findActiveFocusTarget(b));
        assertNull(UiHelpers.findFocusedChild(parent));
        b.focusState = NodeState.ActiveParent;
        // A child in the ActiveParent state counts as the focused child.
        assertSame(b, UiHelpers.findFocusedChild(parent));
        a.isAttached = false;
        // Once the active target is detached, it is no longer returned.
        assertNull(UiHelpers.findActiveFocusTarget(b));
        Rect bounds = UiHelpers.focusBounds(b);
        // The bounds come from nodeB's layout, left 100 to right 200, not from the root's.
        assertEquals(100f, bounds.left, 0f);
        assertEquals(200f, bounds.right, 0f);
        assertTrue(UiHelpers.isLayoutAttachedAndPlaced(b));
        nodeB.placed = false;
        assertFalse(UiHelpers.isLayoutAttachedAndPlaced(b));
    }

    @Test
    public void keyHandlers() {
        List<Object> picked = new ArrayList<>();
        ListenerMarker pick = item -> picked.add(item);
        KeyEventWrapper right = new KeyEventWrapper(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The two-item list with a right key-down reports handled. The empty list and the key-up
        // report not handled, and across all three calls only "a" is picked.
        assertEquals(true, new KeyEventHandler(List.of("a", "b"), 3, pick).invoke(right));
        assertEquals(false, new KeyEventHandler(List.of(), 3, pick).invoke(right));
        assertEquals(false, new KeyEventHandler(List.of("a"), 3, pick)
                .invoke(new KeyEventWrapper(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT))));
        assertEquals(List.of("a"), picked);

        MutableValueState<Boolean> state = new MutableValueState<>(true);
        // Returns false in both cases and copies the guard's answer into state.
        assertEquals(false, new KeyEventHandler((KeyGuard) () -> true, 0, state).invoke(right));
        assertTrue(state.getValue());
        assertEquals(false, new KeyEventHandler((KeyGuard) () -> false, 0, state).invoke(right));
        assertFalse(state.getValue());

        long next = IdCounter.nextId;
        SnapshotIdSet invalid = new SnapshotIdSet();
        // Applied to a SnapshotIdSet, this form yields a MutableSnapshot. The snapshot takes
        // IdCounter's next id, advances the counter by one, and keeps the given set as invalid.
        MutableSnapshot task = (MutableSnapshot) new KeyEventHandler(pick, 1, pick).invoke(invalid);
        assertEquals(next, task.id);
        assertEquals(next + 1, IdCounter.nextId);
        assertSame(invalid, task.invalid);

        // A frame awaiter that is cancelled is removed from the clock; the others get the frame.
        BroadcastFrameClock clock = new BroadcastFrameClock();
        Job job = JobKt.Job(null);
        MotionTest.Done cancelled = new MotionTest.Done(job);
        // This awaiter runs under job, so cancelling the job is what detaches it.
        clock.withFrameNanos(t -> "late", cancelled);
        MotionTest.Done waiting = new MotionTest.Done(EmptyCoroutineContext.INSTANCE);
        clock.withFrameNanos(t -> t, waiting);
        assertEquals(2, clock.listeners.size());
        job.cancel(null);
        // Cancelling removes the awaiter at once, before any frame arrives.
        assertEquals(1, clock.listeners.size());
        // One released frame resumes the remaining awaiter with the frame time, a Long, and leaves
        // no listeners.
        MotionTest.frames(1);
        assertTrue(waiting.value() instanceof Long);
        assertTrue(clock.listeners.isEmpty());
    }
}
