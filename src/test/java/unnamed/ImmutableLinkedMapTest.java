package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ImmutableLinkedMapTest {
    private static ImmutableLinkedMap mapOf(Object... keysAndValues) {
        ImmutableLinkedMap map = new ImmutableLinkedMap();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void comparesAndHashesByContentWhateverTheOrder() {
        ImmutableLinkedMap map = mapOf("a", new byte[]{1, 2}, "b", 7);
        Map<Object, Object> other = new HashMap<>();
        other.put("b", 7);
        other.put("a", new byte[]{1, 2});
        assertTrue(map.equals(other));
        assertEquals(mapOf("b", 7, "a", new byte[]{1, 2}).hashCode(), map.hashCode());
        // byte[] hashes by content: {1,2} gives (2*31+1)*31+2 = 1955.
        assertEquals(("a".hashCode() ^ 1955) + ("b".hashCode() ^ 7), map.hashCode());
        assertEquals(("k".hashCode() ^ 1), mapOf("k", new byte[0]).hashCode());

        other.put("a", new byte[]{1, 3});
        assertFalse(map.equals(other));
        other.remove("a");
        assertFalse(map.equals(other));
        other.put("c", new byte[]{1, 2});
        assertFalse(map.equals(other));
        assertFalse(map.equals("not a map"));
        assertTrue(map.equals(map));
    }

    @Test
    public void refusesChangesOnceReadOnlyAndNullsAlways() {
        ImmutableLinkedMap map = mapOf("a", 1);
        ImmutableLinkedMap copy = new ImmutableLinkedMap(map);
        for (Runnable change : new Runnable[]{() -> copy.put("b", 2), () -> copy.remove("a"), copy::clear,
                () -> copy.putAll(Collections.singletonMap("b", 2)), () -> ImmutableLinkedMap.EMPTY.put("b", 2)}) {
            try {
                change.run();
                fail();
            } catch (UnsupportedOperationException expected) {
            }
        }
        assertEquals(map, copy);

        ImmutableLinkedMap mutable = copy.mutableCopy();
        mutable.put("b", 2);
        assertEquals(2, mutable.size());
        assertEquals(1, copy.size());
        assertTrue(ImmutableLinkedMap.EMPTY.mutableCopy().mutable);
        assertSame(Collections.EMPTY_SET, ImmutableLinkedMap.EMPTY.entrySet());

        Map<Object, Object> withNull = new HashMap<>();
        withNull.put("c", 3);
        withNull.put("d", null);
        try {
            mutable.putAll(withNull);
            fail();
        } catch (NullPointerException expected) {
        }
        assertFalse(mutable.containsKey("c"));
        try {
            mutable.put(null, 1);
            fail();
        } catch (NullPointerException expected) {
        }
        assertEquals(2, mutable.size());
    }
}
