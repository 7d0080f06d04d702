/*
 * Tests ImmutableLinkedMap's equality and hash against an ordinary HashMap, comparing byte[]
 * values by content, and checks that its copies refuse every kind of change. mutableCopy gives a
 * separate map that can be changed, and that map rejects null keys and null values.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;

public class ImmutableLinkedMapTest {
  /**
   * Builds the map with put, which works on a freshly constructed map but not on a copy.
   */
  private static ImmutableLinkedMap mapOf(Object... keysAndValues) {
    ImmutableLinkedMap map = new ImmutableLinkedMap();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  @Test
  public void equalsAndHash() {
    ImmutableLinkedMap map = mapOf("a", new byte[]{1, 2}, "b", 7);
    Map<Object, Object> other = new HashMap<>();
    other.put("b", 7);
    other.put("a", new byte[]{1, 2});
    // Equal despite a different insertion order and a different byte[] instance, because values
    // are compared by content.
    assertTrue(map.equals(other));
    // byte[] hashes by content: {1,2} gives (2*31+1)*31+2 = 1955
    assertEquals(("a".hashCode() ^ 1955) + ("b".hashCode() ^ 7), map.hashCode());
    other.put("a", new byte[]{1, 3});
    assertFalse(map.equals(other));
    other.remove("a");
    // The same value under another key is not equal.
    other.put("c", new byte[]{1, 2});
    assertFalse(map.equals(other));
  }

  @Test
  public void refusesChanges() {
    ImmutableLinkedMap map = mapOf("a", 1);
    // The copy constructor yields a map that refuses changes, including through its key set and
    // entry iterator.
    ImmutableLinkedMap copy = new ImmutableLinkedMap(map);
    assertThrows(UnsupportedOperationException.class, () -> copy.put("b", 2));
    assertThrows(UnsupportedOperationException.class, () -> copy.remove("a"));
    assertThrows(UnsupportedOperationException.class, () -> ImmutableLinkedMap.EMPTY.put("b", 2));
    assertThrows(UnsupportedOperationException.class, () -> ImmutableLinkedMap.EMPTY.putIfAbsent("b", 2));
    assertThrows(UnsupportedOperationException.class, () -> copy.merge("a", 2, (a, b) -> b));
    assertThrows(UnsupportedOperationException.class, () -> copy.keySet().remove("a"));
    Iterator<?> entries = copy.entrySet().iterator();
    entries.next();
    assertThrows(UnsupportedOperationException.class, entries::remove);
    ImmutableLinkedMap mutable = copy.mutableCopy();
    mutable.put("b", 2);
    // Changing the mutable copy leaves the map it came from at one entry.
    assertEquals(1, copy.size());
    Map<Object, Object> withNull = new HashMap<>();
    withNull.put("c", 3);
    withNull.put("d", null);
    assertThrows(NullPointerException.class, () -> mutable.putAll(withNull));
    // The null value makes putAll throw before any entry goes in, so "c" is absent as well.
    assertFalse(mutable.containsKey("c"));
    assertThrows(NullPointerException.class, () -> mutable.put(null, 1));
  }
}
