/*
 * Drives animations, animate-to-zero, nested scroll and fling code from Java by calling suspend
 * functions directly with a Done continuation. Done's context carries a ChoreographerFrameClock,
 * so animations wait on frames, and with the Choreographer paused, frames advance only when
 * frames() idles the main looper. A call either returns its result at once, which took records, or
 * suspends and later resumes Done. value() then checks the outcome.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EdgeEffect;
import androidx.compose.animation.core.AnimationCoreKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.ui.MotionDurationScale;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/** Animating a value, animating to zero, scrolling and flinging, on the main looper's frame clock. */
@RunWith(RobolectricTestRunner.class)
public class MotionTest {
    /** A coroutine's completion: its context, and its outcome once it ends. */
    static final class Done implements Continuation<Object> {
        /**
         * Given to the coroutine as its context. The default one holds only a frame clock and no
         * Job, so nothing outside can cancel it.
         */
        final CoroutineContext context;
        /**
         * Holds the raw outcome: a success is the value itself and a failure is a Result.Failure.
         */
        Object result;
        boolean done;

        Done(CoroutineContext context) {
            this.context = context;
        }

        Done() {
            this(new ChoreographerFrameClock());
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
            this.done = true;
        }

        /** Takes what the call returned: a result unless it suspended. */
        Done took(Object returned) {
            // A call that does not suspend will never resume this continuation, so its return
            // value is stored here instead.
            if (returned != IntrinsicsKt.getCOROUTINE_SUSPENDED()) resumeWith(returned);
            return this;
        }

        Object value() {
            assertTrue("coroutine ended", done);
            // A failed coroutine fails the test, keeping the coroutine's exception as the cause.
            if (result instanceof Result.Failure) throw new AssertionError(((Result.Failure) result).exception);
            return result;
        }
    }

    /** A duration scale of 0. */
    static final class NoMotion implements MotionDurationScale {
        public float getScaleFactor() {
            return 0f;
        }

        /**
         * The context members use Element's default implementations, so the scale is found under
         * its own key like any other element.
         */
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return CoroutineContext.Element.DefaultImpls.get(this, key);
        }

        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
        }

        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
        }

        public CoroutineContext plus(CoroutineContext context) {
            return CoroutineContext.Element.DefaultImpls.plus(this, context);
        }
    }

    @Before
    public void pauseFrames() {
        frames(0);
    }

    /** Runs count frames of the main looper's Choreographer, 16 ms apart; frames come only from here. */
    static void frames(int count) {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Each 16 ms idle advances the clock by one frame delay and runs one frame.
        for (int i = 0; i < count; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    static TweenSpec<Float> tween(int millis) {
        // Linear easing, so the fraction of the value covered equals the fraction of time passed.
        return new TweenSpec<>(millis, f -> f);
    }

    static ScrollScope recorder(List<Float> deltas) {
        // Consumes every delta in full and records it.
        return pixels -> {
            deltas.add(pixels);
            return pixels;
        };
    }

    static float sum(List<Float> values) {
        float total = 0f;
        for (float v : values) total += v;
        return total;
    }

    @Test
    public void animateToFinishesOrStopsAtABoundAndEndsOnCancellation() {
        Animatable animatable = new Animatable(0f);
        Done done = new Done();
        Animatable.animateToWithDefaults(animatable, 100f, tween(160), null, done, 12);
        // The running state turns true before any frame has run.
        assertTrue(animatable.isRunningState().getValue());
        frames(4);
        float midway = (Float) animatable.getValue();
        assertTrue(midway > 0f && midway < 100f);
        // Sixteen frames of 16 ms cover the 160 ms tween.
        frames(12);
        assertEquals(TransitionEnd.Finished, ((AnimationResult) done.value()).getEndReason());
        // A finished run lands exactly on its target.
        assertEquals(100f, (Float) animatable.getValue(), 0f);
        assertFalse(animatable.isRunningState().getValue());

        // The last argument, 30, bounds the value from above, so the run to 100 stops at 30 with
        // BoundReached.
        Animatable bounded = new Animatable(0f, AnimationCoreKt.getVectorConverter(FloatCompanionObject.INSTANCE), null, 30f);
        Done stopped = new Done();
        Animatable.animateToWithDefaults(bounded, 100f, tween(160), null, stopped, 12);
        frames(16);
        assertEquals(TransitionEnd.BoundReached, ((AnimationResult) stopped.value()).getEndReason());
        assertEquals(30f, (Float) bounded.getValue(), 0f);

        Job job = JobKt.Job(null);
        // Adding a Job to the context makes the run cancellable from outside.
        Done cancelled = new Done(job.plus(new ChoreographerFrameClock()));
        Animatable.animateToWithDefaults(animatable, 0f, tween(160), null, cancelled, 12);
        frames(3);
        assertTrue(animatable.isRunningState().getValue());
        job.cancel(null);
        // Cancelling delivers a failure at once, without waiting for another frame, and it also
        // stops the run and zeroes the velocity.
        assertTrue(cancelled.result instanceof Result.Failure);
        assertFalse(animatable.isRunningState().getValue());
        assertEquals(0f, animatable.getInternalState().velocityVector.getValue(), 0f);
    }

    @Test
    public void scaleAndValueAnimationsReachTheirTargets() {
        Animatable primary = new Animatable(1f);
        AnimationOwner owner = new AnimationOwner(primary, null, false, tween(100));
        Object scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        Done scaled = new Done();
        // Type 0 animates the primary animatable to 2.
        new ScaleAnimationLambda(owner, 2f, null, 0).invoke(scope, scaled);
        frames(10);
        assertSame(Unit.INSTANCE, scaled.value());
        assertEquals(2f, (Float) primary.getValue(), 0f);
        // No secondary animatable: nothing to animate.
        assertSame(Unit.INSTANCE, new ScaleAnimationLambda(owner, 2f, null, 1).invoke(scope, new Done()));

        List<Float> deltas = new ArrayList<>();
        FloatHolder scrolled = new FloatHolder(0f);
        Done animated = new Done();
        // Type 2 animates from 0 to 300 over several frames, feeding each step to the scope and
        // adding it to the holder.
        new AnimatedValueLambda(300f, tween(100), scrolled, null, 2).invoke(recorder(deltas), animated);
        frames(10);
        animated.value();
        assertTrue(deltas.size() > 2);
        // The steps add up to the full 300, however the frames split them.
        assertEquals(300f, sum(deltas), 0.01f);
        assertEquals(300f, scrolled.value, 0.01f);

        // Type 0 decays from the holder's value: velocity 420 over friction 4.2 travels 100.
        List<Float> decayed = new ArrayList<>();
        FloatHolder position = new FloatHolder(10f);
        Done decay = new Done();
        // 10 + 100 = 110.
        new AnimatedValueLambda(position, 420f, new DecaySpec(), null).invoke(recorder(decayed), decay);
        frames(200);
        decay.value();
        assertEquals(110f, position.value, 0.1f);
        assertEquals(100f, sum(decayed), 0.1f);
    }

    @Test
    public void animateToZeroStepsToZeroAndRejectsASecondRun() {
        ZeroAnimator animator = new ZeroAnimator(tween(100));
        animator.value = 50f;
        List<Float> before = new ArrayList<>();
        int[] after = {0};
        Done done = new Done();
        // Each step's delta goes to the first callback and the second runs after each step, and
        // the deltas add up to the starting 50.
        animator.animateToZero(d -> { before.add(d); return Unit.INSTANCE; }, () -> { after[0]++; return Unit.INSTANCE; }, done);
        frames(2);
        try {
            // A second call while the first is running throws, and the first run carries on.
            animator.animateToZero(d -> Unit.INSTANCE, () -> Unit.INSTANCE, new Done());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("animateToZero called while previous animation is running", e.getMessage());
        }
        frames(60);
        done.value();
        assertEquals(50f, sum(before), 0.001f);
        assertEquals(before.size(), after[0]);
        assertTrue(before.size() > 2);
        assertEquals(0f, animator.value, 0f);
        assertFalse(animator.isAnimating);

        // A duration scale of 0 takes one step.
        animator.value = 50f;
        before.clear();
        // The zero scale plus a frame clock lets the whole 50 go in a single step.
        Done once = new Done(new NoMotion().plus(new ChoreographerFrameClock()));
        animator.animateToZero(d -> { before.add(d); return Unit.INSTANCE; }, () -> Unit.INSTANCE, once);
        frames(3);
        once.value();
        assertEquals(List.of(50f), before);

        // Without a frame clock the run fails and leaves the animator idle.
        animator.value = 5f;
        try {
            // An empty context has no frame clock, and isAnimating is reset even though the call
            // throws.
            animator.animateToZero(d -> Unit.INSTANCE, () -> Unit.INSTANCE, new Done(EmptyCoroutineContext.INSTANCE));
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("A MonotonicFrameClock is not available"));
        }
        assertFalse(animator.isAnimating);
    }

    /** A scrollable that consumes up to its limit of each delta. */
    static final class Scrollable implements ScrollableState {
        final List<Float> deltas = new ArrayList<>();
        float limit = Float.MAX_VALUE;
        boolean inProgress;

        public boolean isScrollInProgress() {
            return inProgress;
        }

        public float dispatchRawDelta(float delta) {
            deltas.add(delta);
            // Returns the part of the delta taken, clamped to plus or minus limit.
            return Math.max(-limit, Math.min(limit, delta));
        }
    }

    @Test
    public void postScrollAndPostFlingHandTheLeftoverOn() {
        Scrollable state = new Scrollable();
        state.limit = 20f;
        // With the third argument true, deltas reach the state negated.
        ScrollLogic logic = new ScrollLogic(state, Orientation.Vertical, true, new DecaySpec());
        ScrollableNestedScrollConnection driver = new ScrollableNestedScrollConnection(logic, true);
        // Only the vertical part of (5, 30) is used: it arrives as -30, the state takes 20, and
        // (0, 20) is reported consumed.
        assertEquals(Velocity.pack(0f, 20f), driver.onPostScroll(0, 0L, Velocity.pack(5f, 30f)));
        assertEquals(List.of(-30f), state.deltas);
        state.inProgress = true;
        // While the state is already scrolling, post-scroll consumes nothing.
        assertEquals(0L, driver.onPostScroll(0, 0L, Velocity.pack(0f, 30f)));
        state.inProgress = false;

        state.limit = Float.MAX_VALUE;
        state.deltas.clear();
        Done fling = new Done();
        // A 420 px/s fling suspends and marks the logic as flinging.
        fling.took(driver.onPostFling(0L, Velocity.pack(0f, 420f), fling));
        assertTrue(logic.isFlinging());
        // While a fling runs the whole velocity counts as consumed.
        Done during = new Done();
        assertEquals(new Velocity(Velocity.pack(0f, 50f)), during.took(driver.onPostFling(0L, Velocity.pack(0f, 50f), during)).value());
        frames(200);
        assertEquals(new Velocity(Velocity.pack(0f, 420f)), fling.value());
        // The fling reports all 420 as consumed and moves 100 px, as velocity 420 over friction
        // 4.2 did above.
        assertEquals(100f, sum(state.deltas), 0.1f);
        // A fling that the scrollable doesn't take stops at its first frame that moves and hands the velocity back.
        state.limit = 0f;
        Done stuck = new Done();
        stuck.took(driver.onPostFling(0L, Velocity.pack(0f, 400f), stuck));
        frames(3);
        // The result is the velocity consumed, and a value within 40 of zero leaves nearly all 400
        // for the parent.
        assertEquals(0f, Velocity.getY(((Velocity) stuck.value()).packedValue), 40f);

        driver.setEnabled(false);
        // Once disabled, post-scroll takes nothing and post-fling returns zero velocity without
        // suspending.
        assertEquals(0L, driver.onPostScroll(0, 0L, Velocity.pack(0f, 30f)));
        Done disabled = new Done();
        assertEquals(new Velocity(0L), disabled.took(driver.onPostFling(0L, Velocity.pack(0f, 50f), disabled)).value());
    }

    @Test
    public void absorbFlingTakesAShortFlingIntoAStretchedEdge() {
        int[] absorbed = {0};
        // An edge already stretched to 0.05 that records the velocity handed to onAbsorb.
        EdgeEffect stretched = new EdgeEffect(RuntimeEnvironment.getApplication()) {
            @Override
            public float getDistance() {
                return 0.05f;
            }

            @Override
            public void onAbsorb(int velocity) {
                absorbed[0] = velocity;
            }
        };
        Density density = DensityKt.Density(1f, 1f);
        // 200 px/s flings about 12 px, within 0.05 of 1000 px; 5000 px/s goes far past it.
        assertEquals(200f, UiHelpers.absorbFling(stretched, 200f, 1000f, density), 0f);
        assertEquals(0f, UiHelpers.absorbFling(stretched, 5000f, 1000f, density), 0f);
        // The return value is the velocity absorbed, 200 or 0, and onAbsorb saw only the short
        // fling.
        assertEquals(200, absorbed[0]);
    }

    @Test
    public void pageLoadsScrollTheListOrPager() {
        Object scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        PageSource source = new PageSource();
        Done requested = new Done();
        // Type 0 sends page 5 to the request channel and finishes without suspending.
        assertSame(Unit.INSTANCE, requested.took(new PageLoadLambda(source, 5, null, 0).invoke(scope, requested)).value());
        assertEquals(5, source.getPageRequests().getChannel().receive(new Done()));

        LazyListState loader = new LazyListState();
        // For a list state, the two numbers become the first visible item, 2, and its scroll
        // offset, 7.
        assertSame(Unit.INSTANCE, new PageLoadLambda(loader, 2, 7, null).invoke(recorder(new ArrayList<>()), new Done()));
        assertEquals(2, loader.getFirstVisibleItemIndex());
        assertEquals(7, loader.getFirstVisibleItemScrollOffset());

        PageController pager = new PageController();
        pager.pageCount = 10;
        pager.offsetFraction = 0.5f;
        Done scrolled = new Done();
        // Target 12 on a 10-page pager is clamped to the last page, 9, and the call suspends on
        // the pager's pending scroll.
        scrolled.took(new PageLoadLambda(pager, 12, null, 2).invoke(recorder(new ArrayList<>()), scrolled));
        assertFalse(scrolled.done);
        // Completing the pending scroll resumes the call, which sets page 9 with a zero offset.
        pager.pendingScroll.complete();
        scrolled.value();
        assertEquals(9, pager.currentPage);
        assertEquals(0f, pager.offsetFraction, 0f);
    }
}
