package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecyclePiecesTest {
    private static ViewModelProvider provider(HostActivity activity, int kind) {
        return new ViewModelProvider(activity.getStore(), new ViewModelFactory(kind), new CreationExtras());
    }

    @Test
    public void storeSurvivesConfigurationChangeAndIsClearedOnRealDestroy() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity first = controller.get();
        assertSame(first, first.contextHelper.context);
        BooleanStateModel model = provider(first, 0).get(BooleanStateModel.class);
        assertTrue(model.flag);
        assertSame(model, provider(first, 0).get(BooleanStateModel.class));
        List<String> closed = new ArrayList<>();
        model.addCloseable("job", () -> closed.add("job"));
        model.addCloseable(() -> closed.add("plain"));

        HostActivity second = controller.recreate().get();
        assertNull(first.contextHelper.context);
        assertEquals(List.of(), closed);
        assertSame(first.getStore(), second.getStore());
        assertSame(model, provider(second, 0).get(BooleanStateModel.class));

        controller.pause().stop().destroy();
        assertEquals(List.of("job", "plain"), closed);
        // A closeable added after clearing closes at once.
        model.addCloseable("late", () -> closed.add("late"));
        assertEquals("late", closed.get(2));
    }

    @Test
    public void factoryKindsMakeTheirModels() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertTrue(provider(activity, 1).get(TextColumnState.class) instanceof TextColumnState);
        assertTrue(new ViewModelFactory(5).create(TextColumnState.class) instanceof VerticalTextColumnState);
    }

    @Test
    public void closeQuietlyRethrowsCloseFailuresWrapped() {
        DisposableRegistry.closeQuietly(null);
        IOException failure = new IOException("disk");
        RuntimeException e = assertThrows(RuntimeException.class, () -> DisposableRegistry.closeQuietly(() -> {
            throw failure;
        }));
        assertSame(failure, e.getCause());
    }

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
    public void observerMethodsAreCalledLastFirstWithTheArgumentsTheyTake() throws Exception {
        LinkedHashMap<ObserverMethod, LifecycleEvent> methods = new LinkedHashMap<>();
        methods.put(new ObserverMethod(0, Observer.class.getDeclaredMethod("none")), LifecycleEvent.ON_START);
        methods.put(new ObserverMethod(1, Observer.class.getDeclaredMethod("source", Owner.class)), LifecycleEvent.ON_START);
        methods.put(new ObserverMethod(2, Observer.class.getDeclaredMethod("both", Owner.class, LifecycleEvent.class)), LifecycleEvent.ON_START);
        methods.put(new ObserverMethod(0, Observer.class.getDeclaredMethod("fails")), LifecycleEvent.ON_STOP);
        ObserverRegistry registry = new ObserverRegistry(new java.util.HashMap<>(methods));
        Observer target = new Observer();
        Owner owner = new Owner() {};

        assertEquals(3, ((List) registry.observersByEvent.get(LifecycleEvent.ON_START)).size());
        ObserverRegistry.notifyObservers(new ArrayList<>(methods.keySet()).subList(0, 3), owner, LifecycleEvent.ON_START, target);
        assertEquals(List.of("both ON_START", "source true", "none"), target.calls);
        ObserverRegistry.notifyObservers(null, owner, LifecycleEvent.ON_START, target);
        RuntimeException e = assertThrows(RuntimeException.class, () -> ObserverRegistry.notifyObservers(
                (List) registry.observersByEvent.get(LifecycleEvent.ON_STOP), owner, LifecycleEvent.ON_STOP, target));
        assertEquals("observer", e.getCause().getMessage());
    }
}
