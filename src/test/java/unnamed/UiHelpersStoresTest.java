package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Under Robolectric: addSuppressedCompat reads android.os.Build, which a plain JVM cannot initialise. */
@RunWith(RobolectricTestRunner.class)
public class UiHelpersStoresTest {
    /** A collection whose reported size differs from what its iterator gives. */
    private static Collection<Object> sized(int reportedSize, Object... elements) {
        return new AbstractCollection<Object>() {
            @Override
            public Iterator<Object> iterator() {
                return Arrays.asList(elements).iterator();
            }

            @Override
            public int size() {
                return reportedSize;
            }
        };
    }

    @Test
    public void collectionToArrayTrustsTheIteratorOverTheSize() {
        assertSame(UiHelpers.getEMPTY_ARRAY(), UiHelpers.collectionToArray(new ArrayList<>()));
        assertSame(UiHelpers.getEMPTY_ARRAY(), UiHelpers.collectionToArray(sized(3)));
        assertArrayEquals(new Object[]{1, 2, 3}, UiHelpers.collectionToArray(Arrays.asList(1, 2, 3)));
        assertArrayEquals(new Object[]{1, 2, 3, 4, 5}, UiHelpers.collectionToArray(sized(2, 1, 2, 3, 4, 5)));
        assertArrayEquals(new Object[]{1, 2}, UiHelpers.collectionToArray(sized(4, 1, 2)));
    }

    @Test
    public void collectionToTypedArrayFillsTheCallersArrayOrMakesOneOfItsType() {
        String[] room = {"x", "x", "x", "x"};
        Object[] filled = UiHelpers.collectionToTypedArray(Arrays.asList("a", "b"), room);
        assertSame(room, filled);
        assertArrayEquals(new Object[]{"a", "b", null, "x"}, filled);

        Object[] made = UiHelpers.collectionToTypedArray(Arrays.asList("a", "b", "c"), new String[1]);
        assertTrue(made instanceof String[]);
        assertArrayEquals(new Object[]{"a", "b", "c"}, made);
        assertArrayEquals(new Object[]{"a", "b", "c"}, UiHelpers.collectionToTypedArray(sized(1, "a", "b", "c"), new String[0]));

        String[] cleared = {"x", "y"};
        UiHelpers.collectionToTypedArray(new ArrayList<>(), cleared);
        assertArrayEquals(new Object[]{null, "y"}, cleared);
    }

    @Test
    public void checkIndexRefusesIndicesOutsideTheSize() {
        UiHelpers.checkIndex(0, 3);
        UiHelpers.checkIndex(2, 3);
        for (int index : new int[]{3, -1}) {
            try {
                UiHelpers.checkIndex(index, 3);
                fail();
            } catch (IndexOutOfBoundsException expected) {
                assertEquals("index (" + index + ") is out of bound of [0, 3)", expected.getMessage());
            }
        }
    }

    @Test
    public void addSuppressedCompatSkipsSelfSuppression() {
        Exception main = new Exception("main");
        Exception other = new Exception("other");
        UiHelpers.addSuppressedCompat(main, other);
        UiHelpers.addSuppressedCompat(main, main);
        assertArrayEquals(new Throwable[]{other}, main.getSuppressed());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void compareNullablePutsNullsFirst() {
        assertEquals(0, UiHelpers.compareNullable(null, null));
        assertEquals(-1, UiHelpers.compareNullable(null, (Comparable) "a"));
        assertEquals(1, UiHelpers.compareNullable((Comparable) "a", null));
        assertTrue(UiHelpers.compareNullable((Comparable) "a", (Comparable) "b") < 0);
        assertEquals(0, UiHelpers.compareNullable((Comparable) 4, (Comparable) 4));
    }

    @Test
    public void dataTypeNameNamesEachTfliteTypeAndRefusesOthers() {
        List<String> names = new ArrayList<>();
        for (TensorType type : TensorType.values()) {
            names.add(UiHelpers.dataTypeName(type.ordinal()));
        }
        assertEquals(Arrays.asList("float", "int", "byte", "long", "string", "bool", "short", "byte"), names);
        try {
            UiHelpers.dataTypeName(8);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("DataType error: DataType 8 is not supported yet", expected.getMessage());
        }
    }
}
