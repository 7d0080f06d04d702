/*
 * Checks the non-query kinds of DocumentTagQuery: each kind calls its function with a different
 * argument shape and emits the result to the collector. The functions return plain values without
 * suspending, so the collector sees them at once and the completion continuation never has to run.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.*;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;

public class DocumentTagQueryKindsTest {
  private final List<Object> emitted = new ArrayList<>();
  private final FlowCollector<Object> collector = (value, continuation) -> {
    emitted.add(value);
    return Unit.INSTANCE;
  };
  private final Continuation<Unit> done = new Continuation<Unit>() {
    @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
    @Override public void resumeWith(Object result) { }
  };

  @Test
  public void kindsEmitTheirFunction() {
    Function2<Object, Object, Object> one = (value, continuation) -> "one:" + value;
    Function5<Object, Object, Object, Object, Object, Object> four = (a, b, c, d, continuation) -> "" + a + b + c + d;
    Function3<Object, Object, Object, Object> pair = (a, b, continuation) -> "" + a + b;
    // Kind 1 passes the single value.
    new DocumentTagQuery(one, 1).invoke(collector, "x", done);
    // Kind 2 passes the first four array elements and ignores the fifth.
    new DocumentTagQuery(four, 2).invoke(collector, new Object[] {1, 2, 3, 4, 5}, done);
    // Kind 3 passes the first two elements.
    new DocumentTagQuery(pair, 3).invoke(collector, new Object[] {"a", "b", "c"}, done);
    assertEquals(List.of("one:x", "1234", "ab"), emitted);
    // An array that is too short throws before anything is emitted, so the count stays at 3.
    assertThrows(ArrayIndexOutOfBoundsException.class, () -> new DocumentTagQuery(pair, 3).invoke(collector, new Object[] {"a"}, done));
    assertEquals(3, emitted.size());
  }
}
