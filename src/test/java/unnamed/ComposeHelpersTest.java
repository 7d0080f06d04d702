/*
 * Robolectric tests for composition helpers. They cover disposable and launched effects keyed on a
 * state value, SlotCache keeping remembered state while a page leaves and rejoins composition, and
 * the observable list's rules for mutating and updating records. Each test composes into a
 * FrameLayout and idles the main looper so that queued recompositions run.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ComposeHelpersTest {
  private final FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void disposableEffect() {
    MutableValueState<String> key = StateSupport.mutableStateOf("a");
    List<String> log = new ArrayList<>();
    UiComposer composer = UiComposer.setContent(root, (c, changed) -> {
      String k = key.getValue();
      UiHelpers.disposableEffect(k, scope -> {
        log.add("start " + k);
        return ((DisposableEffectScope) scope).onDispose(() -> log.add("dispose " + k));
      }, (UiComposer) c);
      return Unit.INSTANCE;
    });
    // Changing the key disposes the old effect before the new one starts, and disposing the
    // composer runs the last disposal.
    key.setValue("b");
    idle();
    assertEquals(List.of("start a", "dispose a", "start b"), log);
    composer.dispose();
    assertEquals("dispose b", log.get(3));
  }

  @Test
  public void launchedEffect() {
    MutableValueState<String> key = StateSupport.mutableStateOf("a");
    List<String> started = new ArrayList<>();
    List<Job> jobs = new ArrayList<>();
    UiComposer.setContent(root, (c, changed) -> {
      String k = key.getValue();
      Function2<Object, Object, Object> block = (scope, continuation) -> {
        started.add(k);
        jobs.add(((CoroutineScope) scope).getCoroutineContext().get(Job.Key));
        // The block suspends until cancelled, so its job ends only when the key changes.
        return DelayKt.awaitCancellation((Continuation) continuation);
      };
      UiHelpers.launchedEffect((UiComposer) c, block, k);
      return Unit.INSTANCE;
    });
    // Idling first lets the effect for a start before the key changes.
    idle();
    key.setValue("b");
    idle();
    assertEquals(List.of("a", "b"), started);
    assertTrue(jobs.get(0).isCancelled());
    assertTrue(jobs.get(1).isActive());
  }


  @Test
  public void slotCache() {
    MutableValueState<Boolean> shown = StateSupport.mutableStateOf(true);
    Saver stateSaver = new Saver() {
      @Override public Object save(Object value) { return ((MutableValueState<?>) value).getValue(); }
      @Override public Object restore(Object saved) { return StateSupport.mutableStateOf(saved); }
    };
    List<MutableValueState<Integer>> counters = new ArrayList<>();
    ComposableLambdaHolder content = new ComposableLambdaHolder(3, (Function2<Object, Object, Object>) (c, changed) -> {
      // Each composition adds its remembered counter, so the last entry belongs to the newest
      // composition.
      counters.add((MutableValueState<Integer>) SaveableSupport.remember(new Object[0], stateSaver,
          () -> StateSupport.mutableStateOf(0), (UiComposer) c, 0, 0));
      return Unit.INSTANCE;
    }, true);
    SlotCache cache = new SlotCache(null, new HashMap<>(), new SavedUiState(null));
    UiComposer.setContent(root, (c, changed) -> {
      if (shown.getValue()) {
        cache.render("page", content, (UiComposer) c, 0);
      }
      return Unit.INSTANCE;
    });
    // The counter is set to 5 and the page is hidden. When it is shown again, the saver's restore
    // must hand back 5.
    counters.get(0).setValue(5);
    shown.setValue(false);
    idle();
    shown.setValue(true);
    idle();
    assertEquals(5, (int) counters.get(counters.size() - 1).getValue());

    shown.setValue(false);
    idle();
    // After the page leaves a second time, the cache's snapshot is expected to be empty.
    assertTrue(cache.snapshot().isEmpty());
  }

  @Test
  public void mutateList() {
    ObservableList list = new ObservableList(List.of("a"));
    assertTrue(UiHelpers.mutateList(list, builder -> ((List<Object>) builder).add("b")));
    ListRecord record = UiHelpers.readableListRecord(list);
    assertEquals(List.of("a", "b"), record.list);
    // A change bumps modification to 1. Removing an absent element changes nothing, returns false
    // and keeps it at 1.
    assertEquals(1, record.modification);
    assertFalse(UiHelpers.mutateList(list, builder -> ((List<Object>) builder).remove("z")));
    assertEquals(1, record.modification);
    // An update expecting modification 0 is stale and fails, leaving the list as it was. One
    // expecting the current 1 succeeds and bumps it to 2.
    assertFalse(UiHelpers.tryUpdateRecord(record, 0, new FrozenList(List.of()), true));
    assertEquals(List.of("a", "b"), record.list);
    assertTrue(UiHelpers.tryUpdateRecord(record, 1, new FrozenList(List.of()), false));
    assertEquals(2, record.modification);
    ObservableList read = new ObservableList(List.of());
    List<Integer> sizes = new ArrayList<>();
    UiComposer.setContent(root, (c, changed) -> {
      sizes.add(UiHelpers.readableListRecord(read).list.size());
      return Unit.INSTANCE;
    });
    // Reading the list during composition subscribes to it. Adding x therefore recomposes, and the
    // size seen goes from 0 to 1.
    UiHelpers.mutateList(read, builder -> ((List<Object>) builder).add("x"));
    idle();
    assertEquals(List.of(0, 1), sizes);
  }
}
