/*
 * Tests a data repository's write path, its first-read initialisation and a closeable wrapper.
 * MemoryScope stands in for storage and returns at once without suspending. The run helper
 * executes a suspending task under runBlocking, so the Kotlin task classes can be called from Java
 * with a raw continuation. Writes go through SaveAndNotifyTask, which bumps a shared version
 * counter and may update the repository cache. First reads go through SuspendListenerCollector,
 * which runs the RequestState callbacks.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.*;
import kotlin.coroutines.*;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.*;
import org.junit.Test;

public class DataStoreTest {
  /**
   * Plain in-memory storage: reads return the stored object and writes replace it, with no
   * suspension.
   */
  static final class MemoryScope implements WriteScope {
    Object stored;

    MemoryScope(Object stored) {
      this.stored = stored;
    }

    @Override public Object readData(Continuation<? super Object> c) { return stored; }
    @Override public Object writeData(Object value, Continuation<? super kotlin.Unit> c) {
      stored = value;
      return kotlin.Unit.INSTANCE;
    }
  }

  /**
   * Bridges a two-argument lambda to runBlocking, passing its scope and continuation through
   * unchanged and returning the block's result.
   */
  private static Object run(Function2<Object, Object, Object> block) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke(scope, continuation));
  }

  @Test
  public void writeBumpsVersionAndCache() throws Exception {
    MemoryScope scope = new MemoryScope(null);
    Repository repository = new Repository(scope);
    Ref.IntRef version = new Ref.IntRef();
    // A write with the last flag true also replaces the cached LoadResult.
    run((s, c) -> new SaveAndNotifyTask(version, repository, "first", true).invoke(scope, (Continuation) c));
    LoadResult cached = (LoadResult) repository.getCache().getCurrentState();
    // The cached rank equals the version counter after the write, and the hash is the value's
    // hashCode.
    assertEquals(1, cached.rank);
    assertEquals("first".hashCode(), cached.hash);
    assertEquals("first", cached.value);
    // With the flag false, the value is stored and the version still rises to 2, but the cache
    // keeps the previous object.
    run((s, c) -> new SaveAndNotifyTask(version, repository, "second", false).invoke(scope, (Continuation) c));
    assertEquals(2, version.element);
    assertEquals("second", scope.stored);
    assertSame(cached, repository.getCache().getCurrentState());
    // A null value is cached with hash 0.
    run((s, c) -> new SaveAndNotifyTask(version, repository, null, true).invoke(scope, (Continuation) c));
    assertEquals(0, ((LoadResult) repository.getCache().getCurrentState()).hash);
  }

  @Test
  public void firstReadRunsInitTasksOnce() throws Exception {
    Repository repository = new Repository(new MemoryScope("data"));
    List<String> calls = new ArrayList<>();
    List<InitializerApi> apis = new ArrayList<>();
    // The first task checks that the shared flag is still false while tasks run, then delays so
    // the run really suspends.
    SuspendFunction2<Object, Object, Object> suspending = (api, continuation) -> {
      calls.add("first");
      apis.add((InitializerApi) api);
      assertFalse(((InitializerApi) api).getFlag().element);
      return DelayKt.delay(1, (Continuation) continuation);
    };
    // The second task changes the holder's value after the stored data has been loaded, which is
    // why the result ends in "+init".
    SuspendFunction2<Object, Object, Object> appending = (api, continuation) -> {
      calls.add("second");
      ResultHolder holder = ((InitializerApi) api).getHolder();
      holder.value = holder.value + "+init";
      return kotlin.Unit.INSTANCE;
    };
    RequestState state = new RequestState(List.of(suspending, appending));
    // The first read runs the tasks in list order and returns rank 0.
    LoadResult result = (LoadResult) run((s, c) -> new SuspendListenerCollector(repository, state, null).invoke(c));
    assertEquals(List.of("first", "second"), calls);
    assertEquals("data+init", result.value);
    assertEquals(0, result.rank);
    // After the first read the flag is set and the lock has been released.
    assertTrue(apis.get(0).getFlag().element);
    assertFalse(((AsyncLockImpl) apis.get(0).getLock()).isLocked());
    // A second read returns the stored "data" without the task's change and runs no task again, so
    // calls stays at 2.
    assertEquals("data", ((LoadResult) run((s, c) -> new SuspendListenerCollector(repository, state, null).invoke(c))).value);
    assertEquals(2, calls.size());

    SuspendFunction2<Object, Object, Object> failing = (api, continuation) -> {
      throw new IllegalArgumentException("task failed");
    };
    RequestState failed = new RequestState(List.of(failing));
    // A failing task's exception reaches the caller, and the callback list keeps its one entry
    // afterwards.
    assertThrows(IllegalArgumentException.class, () -> run((s, c) -> new SuspendListenerCollector(new Repository(new MemoryScope("data")), failed, null).invoke(c)));
    assertEquals(1, failed.getCallbacks().size());
  }

  @Test
  public void delegatingCloseable() {
    List<String> closed = new ArrayList<>();
    // Closing runs only the second action; the first one passed is not called.
    new DelegatingCloseable(() -> closed.add("delegate"), () -> closed.add("source")).close();
    assertEquals(List.of("source"), closed);
  }
}
