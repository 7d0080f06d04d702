/*
 * Tests UiHelpers' array copying, index checks, suppressed-exception adding, null-aware comparison
 * and tensor type names. The sized helper builds collections whose size() disagrees with their
 * iterator, so the copying checks can tell the size hint apart from the real contents.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Robolectric: addSuppressedCompat reads android.os.Build
@RunWith(RobolectricTestRunner.class)
public class UiHelpersStoresTest {
  /** Its size is not what its iterator gives. */
  private static Collection<Object> sized(int reportedSize, Object... elements) {
    return new AbstractCollection<Object>() {
      @Override public Iterator<Object> iterator() { return Arrays.asList(elements).iterator(); }
      @Override public int size() { return reportedSize; }
    };
  }

  @Test
  public void collectionArrays() {
    // No elements but a reported size of 3: the shared empty array itself must come back, not a
    // new one.
    assertSame(UiHelpers.getEMPTY_ARRAY(), UiHelpers.collectionToArray(sized(3)));
    // Five elements under a size hint of two must all be kept, so the copy has to grow past the
    // hint.
    assertArrayEquals(new Object[]{1, 2, 3, 4, 5}, UiHelpers.collectionToArray(sized(2, 1, 2, 3, 4, 5)));
    assertArrayEquals(new Object[]{1, 2}, UiHelpers.collectionToArray(sized(4, 1, 2)));
    String[] room = {"x", "x", "x", "x"};
    // With room to spare, the given array is filled in place and, as Collection.toArray asks, the
    // slot after the last element becomes null; later slots keep their old value.
    Object[] filled = UiHelpers.collectionToTypedArray(Arrays.asList("a", "b"), room);
    assertSame(room, filled);
    assertArrayEquals(new Object[]{"a", "b", null, "x"}, filled);

    // A one-slot String[] cannot hold three, so a new array of the same runtime type is expected.
    Object[] made = UiHelpers.collectionToTypedArray(Arrays.asList("a", "b", "c"), new String[1]);
    assertTrue(made instanceof String[]);
    assertArrayEquals(new Object[]{"a", "b", "c"}, made);
    assertArrayEquals(new Object[]{"a", "b", "c"}, UiHelpers.collectionToTypedArray(sized(1, "a", "b", "c"), new String[0]));
  }

  @Test
  public void checkIndexSuppressCompare() {
    UiHelpers.checkIndex(2, 3);
    for (int index : new int[]{3, -1}) {
      assertEquals("index (" + index + ") is out of bound of [0, 3)",
          assertThrows(IndexOutOfBoundsException.class, () -> UiHelpers.checkIndex(index, 3)).getMessage());
    }
    Exception main = new Exception("main");
    Exception other = new Exception("other");
    UiHelpers.addSuppressedCompat(main, other);
    // Adding an exception to itself must be ignored, where Throwable.addSuppressed would throw
    // IllegalArgumentException.
    UiHelpers.addSuppressedCompat(main, main);
    assertArrayEquals(new Throwable[]{other}, main.getSuppressed());
    assertEquals(0, UiHelpers.compareNullable(null, null));
    assertEquals(-1, UiHelpers.compareNullable(null, (Comparable) "a"));
    assertEquals(1, UiHelpers.compareNullable((Comparable) "a", null));
  }

  @Test
  public void dataTypeName() {
    List<String> names = new ArrayList<>();
    for (TensorType type : TensorType.values()) {
      names.add(UiHelpers.dataTypeName(type.ordinal()));
    }
    // Two type ordinals map to "byte"; ordinal 8, one past the last, is rejected.
    assertEquals(Arrays.asList("float", "int", "byte", "long", "string", "bool", "short", "byte"), names);
    assertEquals("DataType error: DataType 8 is not supported yet",
        assertThrows(IllegalArgumentException.class, () -> UiHelpers.dataTypeName(8)).getMessage());
  }
}
