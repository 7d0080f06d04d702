/*
 * Covers helpers in MiscUtilsKt: the decoders an image loader is built with, a pager's absolute
 * scroll offset as a long, array edits, collection printing, binary search and set building.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.*;
import kotlin.collections.builders.SetBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsKtStoresTest {
  @Test
  public void createImageLoader() {
    ImageLoaderBuilder builder = MiscUtilsKt.createImageLoader(RuntimeEnvironment.getApplication());
    List<Object> decoders = builder.components.decoders;
    assertEquals(3, decoders.size());
    // The first decoder holds the builder's own component registry.
    assertSame(builder.components, ((RegistryAwareDecoder) decoders.get(0)).registry);
    assertTrue(decoders.get(1) instanceof DefaultDecoder);
    assertTrue(decoders.get(2) instanceof FallbackDecoder);
  }

  @Test
  public void pagerOffsetDoesNotOverflow() {
    PageController pager = new PageController();
    pager.currentPage = 3;
    pager.pageSizeWithSpacing = 4096;
    pager.offsetFraction = -0.25f;
    // 3 pages of 4096 plus -0.25 of a page is 12288 - 1024 = 11264.
    assertEquals(11264L, MiscUtilsKt.currentAbsoluteScrollOffset(pager));
    pager.currentPage = 1_000_000;
    pager.offsetFraction = 0f;
    // 1,000,000 * 4096 = 4,096,000,000 is above Integer.MAX_VALUE, so the result must be computed
    // as a long.
    assertEquals(4_096_000_000L, MiscUtilsKt.currentAbsoluteScrollOffset(pager));
  }

  @Test
  public void arrayAndCollectionHelpers() {
    Object[] array = {"a", "b", "c", "d"};
    // The range is from-inclusive and to-exclusive, so indices 1 and 2 are nulled. A reversed
    // range changes nothing.
    MiscUtilsKt.fillNulls(array, 1, 3);
    MiscUtilsKt.fillNulls(array, 3, 1);
    assertArrayEquals(new Object[]{"a", null, null, "d"}, array);
    assertArrayEquals(new Object[]{"A", "x", "y", "B"}, MiscUtilsKt.insertPair(new Object[]{"A", "B"}, 1, "x", "y"));
    // Index 1 removes the pair starting there, B and C.
    assertArrayEquals(new Object[]{"A", "D"}, MiscUtilsKt.removePair(1, new Object[]{"A", "B", "C", "D"}));
    assertArrayEquals(new Object[]{"B", "C"}, MiscUtilsKt.removeAt(0, new Object[]{"A", "B", "C"}));
    assertThrows(IndexOutOfBoundsException.class, () -> MiscUtilsKt.removeAt(3, new Object[]{"A", "B", "C"}));

    List<Object> self = new ArrayList<>();
    Object[] items = {"x", self, null, "y"};
    // From index 1, two items are printed, and the collection itself shows as (this Collection)
    // rather than recursing.
    assertEquals("[(this Collection), null]", MiscUtilsKt.collectionToString(items, 1, 2, self));
    assertEquals("[]", MiscUtilsKt.collectionToString(items, 2, 0, self));
    long[] sorted = {10, 20, 30};
    assertEquals(1, MiscUtilsKt.binarySearchLong(sorted, 20));
    // 25 would be inserted at index 2, giving -(2) - 1 = -3.
    assertEquals(-3, MiscUtilsKt.binarySearchLong(sorted, 25));
    // An empty builder is swapped for the shared empty set, while a filled one is returned itself
    // and is then read-only.
    assertEquals(Collections.emptySet(), MiscUtilsKt.withEmptyFallback(new SetBuilder()));
    SetBuilder filled = new SetBuilder();
    filled.add("k");
    Set built = MiscUtilsKt.withEmptyFallback(filled);
    assertSame(filled, built);
    assertThrows(UnsupportedOperationException.class, () -> built.add("other"));
  }

}
