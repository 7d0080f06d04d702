package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import kotlinx.coroutines.flow.FlowCollector;
import org.junit.Test;

public class DocumentTagQueryKindsTest {
    private final List<Object> emitted = new ArrayList<>();
    private final FlowCollector<Object> collector = (value, continuation) -> {
        emitted.add(value);
        return Unit.INSTANCE;
    };
    private final Continuation<Unit> done = new Continuation<Unit>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test
    public void kindsOneTwoAndOtherEmitTheirFunctionOfTheValues() {
        Function2<Object, Object, Object> one = (value, continuation) -> "one:" + value;
        Function5<Object, Object, Object, Object, Object, Object> four = (a, b, c, d, continuation) -> "" + a + b + c + d;
        Function3<Object, Object, Object, Object> pair = (a, b, continuation) -> "" + a + b;
        new DocumentTagQuery(one, 1).invoke(collector, "x", done);
        new DocumentTagQuery(four, 2).invoke(collector, new Object[] {1, 2, 3, 4, 5}, done);
        new DocumentTagQuery(pair, 3).invoke(collector, new Object[] {"a", "b", "c"}, done);
        assertEquals(List.of("one:x", "1234", "ab"), emitted);
        try {
            new DocumentTagQuery(pair, 3).invoke(collector, new Object[] {"a"}, done);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
            assertEquals(3, emitted.size());
        }
    }
}
