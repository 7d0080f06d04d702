/*
 * Tests the host activity's view-model pieces. A view-model store survives activity recreation and
 * closes its closeables only on final destruction, while the context helper is cleared as soon as
 * the first activity goes away. It also checks reflective lifecycle observer calls.
 * ObserverMethod's first argument selects how many arguments the call gets: none, the owner, or
 * the owner and the event.
 */
package unnamed;

import static org.junit.Assert.*;
import java.io.IOException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecyclePiecesTest {
  /**
   * The factory kind decides what gets created: kind 0 gives a BooleanStateModel and kind 1 a
   * TextColumnState.
   */
  private static ViewModelProvider provider(HostActivity activity, int kind) {
    return new ViewModelProvider(activity.getStore(), new ViewModelFactory(kind), new CreationExtras());
  }

  @Test
  public void storeFactoriesAndCloseables() {
    ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
    HostActivity first = controller.get();
    // While the activity lives, its context helper points back at it, and recreation clears it.
    assertSame(first, first.contextHelper.context);
    BooleanStateModel model = provider(first, 0).get(BooleanStateModel.class);
    assertTrue(model.flag);
    assertTrue(provider(first, 1).get(TextColumnState.class) instanceof TextColumnState);
    // Kind 5 answers a request for TextColumnState with a VerticalTextColumnState.
    assertTrue(new ViewModelFactory(5).create(TextColumnState.class) instanceof VerticalTextColumnState);
    List<String> closed = new ArrayList<>();
    model.addCloseable("job", () -> closed.add("job"));
    model.addCloseable(() -> closed.add("plain"));
    // Recreation keeps the store, so no closeable runs yet and the second activity gets the same
    // model.
    HostActivity second = controller.recreate().get();
    assertNull(first.contextHelper.context);
    assertEquals(List.of(), closed);
    assertSame(model, provider(second, 0).get(BooleanStateModel.class));
    // Final destruction clears the store, running closeables in the order they were added, keyed
    // or not.
    controller.pause().stop().destroy();
    assertEquals(List.of("job", "plain"), closed);
    // A closeable added to a model that was already cleared is closed at once.
    model.addCloseable("late", () -> closed.add("late"));
    assertEquals("late", closed.get(2));
    IOException failure = new IOException("disk");
    // closeQuietly rethrows a checked exception wrapped in a RuntimeException that keeps it as the
    // cause.
    assertSame(failure, assertThrows(RuntimeException.class, () -> DisposableRegistry.closeQuietly(() -> {
      throw failure;
    })).getCause());
  }

  /**
   * Each method records its call, so the tests can see which methods ran, in what order and with
   * which arguments.
   */
  public static class Observer {
    final List<String> calls = new ArrayList<>();

    void none() {
      calls.add("none");
    }

    void source(Owner owner) {
      calls.add("source " + (owner != null));
    }

    void both(Owner owner, LifecycleEvent event) {
      calls.add("both " + event);
    }

    void fails() {
      throw new IllegalStateException("observer");
    }
  }

  @Test
  public void observerMethodsGetTheirArguments() throws Exception {
    LinkedHashMap<ObserverMethod, LifecycleEvent> methods = new LinkedHashMap<>();
    methods.put(new ObserverMethod(0, Observer.class.getDeclaredMethod("none")), LifecycleEvent.ON_START);
    methods.put(new ObserverMethod(1, Observer.class.getDeclaredMethod("source", Owner.class)), LifecycleEvent.ON_START);
    methods.put(new ObserverMethod(2, Observer.class.getDeclaredMethod("both", Owner.class, LifecycleEvent.class)), LifecycleEvent.ON_START);
    methods.put(new ObserverMethod(0, Observer.class.getDeclaredMethod("fails")), LifecycleEvent.ON_STOP);
    ObserverRegistry registry = new ObserverRegistry(new HashMap<>(methods));
    Observer target = new Observer();
    Owner owner = new Owner() {};
    // The registry groups methods by event, so ON_START holds the three non-failing methods.
    ObserverRegistry.notifyObservers((List) registry.observersByEvent.get(LifecycleEvent.ON_START), owner, LifecycleEvent.ON_START, target);
    assertEquals(3, target.calls.size());
    ObserverRegistry.notifyObservers(new ArrayList<>(methods.keySet()).subList(0, 3), owner, LifecycleEvent.ON_START, target);
    // The list was none, source, both, but the calls arrived as both, source, none: the list is
    // walked from its end.
    assertEquals(List.of("both ON_START", "source true", "none"), target.calls.subList(3, 6));
    RuntimeException e = assertThrows(RuntimeException.class, () -> ObserverRegistry.notifyObservers(
        (List) registry.observersByEvent.get(LifecycleEvent.ON_STOP), owner, LifecycleEvent.ON_STOP, target));
    // The observer's own exception comes out as the cause, with no reflection wrapper between.
    assertEquals("observer", e.getCause().getMessage());
  }
}
