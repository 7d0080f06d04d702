package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.collections.builders.SetBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiscUtilsKtStoresTest {
    @Test
    public void createImageLoaderBuildsALoaderWithItsThreeDecoders() {
        ImageLoaderBuilder builder = MiscUtilsKt.createImageLoader(RuntimeEnvironment.getApplication());
        List<Object> decoders = builder.components.decoders;
        assertEquals(3, decoders.size());
        assertSame(builder.components, ((RegistryAwareDecoder) decoders.get(0)).registry);
        assertTrue(decoders.get(1) instanceof DefaultDecoder);
        assertTrue(decoders.get(2) instanceof FallbackDecoder);
        try {
            MiscUtilsKt.createImageLoader(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void pagerOffsetIsWholePagesPlusTheRoundedFraction() {
        PageController pager = new PageController();
        pager.currentPage = 3;
        pager.pageSizeWithSpacing = 4096;
        pager.offsetFraction = 0.5f;
        assertEquals(14336L, MiscUtilsKt.getByteSize(pager));
        pager.offsetFraction = -0.25f;
        assertEquals(11264L, MiscUtilsKt.getByteSize(pager));
        // The product is taken in long, so it does not overflow int.
        pager.currentPage = 1_000_000;
        pager.offsetFraction = 0f;
        assertEquals(4_096_000_000L, MiscUtilsKt.getByteSize(pager));
    }

    @Test
    public void cursorRectIsTwoDpWideAndMirroredForRightToLeft() {
        Density density = new Density() {
            @Override
            public float toPx(long value) {
                return value;
            }

            @Override
            public int roundToPx(float value) {
                return Math.round(value * 2.5f);
            }

            @Override
            public long toSize(long value) {
                return value;
            }
        };
        List<Integer> asked = new ArrayList<>();
        LayoutInfo layout = offset -> {
            asked.add(offset);
            return new FocusHolder(30f, 10f, 31f, 40f);
        };
        TransformedTextInfo text = new TransformedTextInfo(new IntMapping() {
            @Override
            public int forward(int offset) {
                return offset + 1;
            }

            @Override
            public int inverse(int offset) {
                return offset - 1;
            }
        });
        FocusHolder ltr = MiscUtilsKt.computeItemBounds(density, 4, text, layout, false, 100);
        assertEquals(Arrays.asList(5), asked);
        assertArrayEquals(new float[]{30f, 10f, 35f, 40f}, new float[]{ltr.left, ltr.top, ltr.right, ltr.bottom}, 0f);
        FocusHolder rtl = MiscUtilsKt.computeItemBounds(density, 4, text, layout, true, 100);
        assertArrayEquals(new float[]{65f, 10f, 70f, 40f}, new float[]{rtl.left, rtl.top, rtl.right, rtl.bottom}, 0f);
        FocusHolder none = MiscUtilsKt.computeItemBounds(density, 4, text, null, false, 100);
        assertArrayEquals(new float[]{0f, 0f, 5f, 0f}, new float[]{none.left, none.top, none.right, none.bottom}, 0f);
    }

    @Test
    public void arrayHelpersInsertRemoveAndClearRanges() {
        Object[] array = {"a", "b", "c", "d"};
        MiscUtilsKt.fillNulls(array, 1, 3);
        assertArrayEquals(new Object[]{"a", null, null, "d"}, array);
        MiscUtilsKt.fillNulls(array, 3, 1);
        assertArrayEquals(new Object[]{"a", null, null, "d"}, array);

        assertArrayEquals(new Object[]{"A", "x", "y", "B"}, MiscUtilsKt.insertPair(new Object[]{"A", "B"}, 1, "x", "y"));
        assertArrayEquals(new Object[]{"A", "D"}, MiscUtilsKt.removePair(1, new Object[]{"A", "B", "C", "D"}));
        assertArrayEquals(new Object[]{"B", "C"}, MiscUtilsKt.removeAt(0, new Object[]{"A", "B", "C"}));
        try {
            MiscUtilsKt.removeAt(3, new Object[]{"A", "B", "C"});
            fail();
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    @Test
    public void collectionHelpersPrintSearchAndFallBack() {
        List<Object> self = new ArrayList<>();
        Object[] items = {"x", self, null, "y"};
        assertEquals("[(this Collection), null]", MiscUtilsKt.collectionToString(items, 1, 2, self));
        assertEquals("[]", MiscUtilsKt.collectionToString(items, 2, 0, self));

        long[] sorted = {10, 20, 30};
        assertEquals(1, MiscUtilsKt.binarySearchLong(sorted, 20));
        assertEquals(-3, MiscUtilsKt.binarySearchLong(sorted, 25));
        assertEquals(-4, MiscUtilsKt.binarySearchLong(sorted, 35));
        assertEquals(-1, MiscUtilsKt.binarySearchLong(new long[0], 7));

        Set empty = MiscUtilsKt.withEmptyFallback(new SetBuilder());
        assertEquals(Collections.emptySet(), empty);
        SetBuilder filled = new SetBuilder();
        filled.add("k");
        Set built = MiscUtilsKt.withEmptyFallback(filled);
        assertSame(filled, built);
        try {
            built.add("other");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void findIndexOfKeepsTheIndexWhileTheKeyMatchesAndOtherwiseLooksItUp() {
        List<String> keys = Arrays.asList("a", "b", "c");
        ItemKeyIndex index = new ItemKeyIndex() {
            @Override
            public int size() {
                return keys.size();
            }

            @Override
            public Object keyAt(int position) {
                return keys.get(position);
            }

            @Override
            public int indexOf(Object key) {
                return keys.indexOf(key);
            }
        };
        assertEquals(1, MiscUtilsKt.findIndexOf(1, index, "b"));
        assertEquals(2, MiscUtilsKt.findIndexOf(0, index, "c"));
        assertEquals(0, MiscUtilsKt.findIndexOf(5, index, "a"));
        assertEquals(1, MiscUtilsKt.findIndexOf(1, index, "z"));
        assertEquals(1, MiscUtilsKt.findIndexOf(1, index, null));
    }
}
