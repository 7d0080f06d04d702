package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import org.junit.Test;

public class DataStoreTest {
    /** Storage held in memory: reads give what was last written. */
    static final class MemoryScope implements WriteScope {
        Object stored;

        MemoryScope(Object stored) {
            this.stored = stored;
        }

        @Override
        public Object readData(kotlin.coroutines.Continuation<? super Object> continuation) {
            return stored;
        }

        @Override
        public Object writeData(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
            stored = value;
            return kotlin.Unit.INSTANCE;
        }
    }

    private static Object run(Function2<Object, Object, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke(scope, continuation));
    }

    @Test
    public void writingBumpsTheVersionWritesAndUpdatesTheCacheWhenAsked() throws Exception {
        MemoryScope scope = new MemoryScope(null);
        Repository repository = new Repository(scope);
        Ref.IntRef version = new Ref.IntRef();
        run((s, c) -> new SaveAndNotifyTask(version, repository, "first", true).invoke(scope, (kotlin.coroutines.Continuation) c));
        assertEquals(1, version.element);
        assertEquals("first", scope.stored);
        LoadResult cached = (LoadResult) repository.getCache().getCurrentState();
        assertEquals(1, cached.rank);
        assertEquals("first".hashCode(), cached.hash);
        assertEquals("first", cached.value);

        // Without notify the write still happens and takes a version, but the cache keeps version 1.
        run((s, c) -> new SaveAndNotifyTask(version, repository, "second", false).invoke(scope, (kotlin.coroutines.Continuation) c));
        assertEquals(2, version.element);
        assertEquals("second", scope.stored);
        assertSame(cached, repository.getCache().getCurrentState());

        // A null value is cached with hash 0.
        run((s, c) -> new SaveAndNotifyTask(version, repository, null, true).invoke(scope, (kotlin.coroutines.Continuation) c));
        LoadResult empty = (LoadResult) repository.getCache().getCurrentState();
        assertEquals(3, empty.rank);
        assertEquals(0, empty.hash);
        assertNull(scope.stored);
    }

    @Test
    public void firstReadRunsTheInitTasksOnceInOrderThenMarksInitDone() throws Exception {
        Repository repository = new Repository(new MemoryScope("data"));
        List<String> calls = new ArrayList<>();
        List<Dispatcher> apis = new ArrayList<>();
        SuspendFunction2<Object, Object, Object> suspending = (api, continuation) -> {
            calls.add("first");
            apis.add((Dispatcher) api);
            assertFalse(((Dispatcher) api).getFlag().value);
            // Suspends, so the collector must resume with the next task rather than restart the list.
            return DelayKt.delay(1, (kotlin.coroutines.Continuation) continuation);
        };
        SuspendFunction2<Object, Object, Object> appending = (api, continuation) -> {
            calls.add("second");
            ResultHolder holder = ((Dispatcher) api).getHolder();
            holder.value = holder.value + "+init";
            return kotlin.Unit.INSTANCE;
        };
        RequestState state = new RequestState(Arrays.asList(suspending, appending));

        LoadResult result = (LoadResult) run((s, c) -> new SuspendListenerCollector(repository, state, null).invoke(c));
        assertEquals(Arrays.asList("first", "second"), calls);
        assertEquals("data+init", result.value);
        assertEquals("data+init".hashCode(), result.hash);
        assertEquals(0, result.rank);
        assertTrue(apis.get(0).getFlag().value);
        assertFalse(((AsyncLockImpl) apis.get(0).getLock()).isLocked());
        assertNull(state.getCallbacks());

        // The tasks are gone, so a second read runs none of them.
        LoadResult again = (LoadResult) run((s, c) -> new SuspendListenerCollector(repository, state, null).invoke(c));
        assertEquals(2, calls.size());
        assertEquals("data", again.value);
    }

    @Test
    public void aFailingInitTaskKeepsTheTasksAndAResumeBeforeInvokeIsRefused() throws Exception {
        Repository repository = new Repository(new MemoryScope("data"));
        SuspendFunction2<Object, Object, Object> failing = (api, continuation) -> {
            throw new IllegalArgumentException("task failed");
        };
        RequestState state = new RequestState(Arrays.asList(failing));
        try {
            run((s, c) -> new SuspendListenerCollector(repository, state, null).invoke(c));
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("task failed", expected.getMessage());
        }
        assertEquals(1, state.getCallbacks().size());

        SuspendListenerCollector collector = new SuspendListenerCollector(repository, state, null);
        collector.setLabel(9);
        try {
            collector.invokeSuspend(kotlin.Unit.INSTANCE);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("call to 'resume' before 'invoke' with coroutine", expected.getMessage());
        }
    }

    @Test
    public void closingTheDelegatingCloseableClosesItsSourceOnly() {
        List<String> closed = new ArrayList<>();
        DelegatingCloseable closeable = new DelegatingCloseable(() -> closed.add("delegate"), () -> closed.add("source"));
        closeable.close();
        assertEquals(Arrays.asList("source"), closed);
    }
}
