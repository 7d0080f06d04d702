package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class StoreCollectionsTest {
    @Test
    public void lruByteCacheEvictsItsEldestPastTheLimitAndKeepsTheEvictedValue() {
        ByteStore store = new ByteStore(2);
        LruByteCache cache = new LruByteCache(store);
        cache.put("a", new byte[]{1});
        cache.put("b", new byte[]{2});
        cache.get("a");
        assertNull(store.lastEvicted);
        cache.put("c", new byte[]{3});
        // Reading "a" made "b" the eldest.
        assertEquals(Arrays.asList("a", "c"), new ArrayList<>(cache.keySet()));
        assertArrayEquals(new byte[]{2}, store.lastEvicted);
        cache.put("d", new byte[]{4});
        assertArrayEquals(new byte[]{1}, store.lastEvicted);
        assertEquals(2, cache.size());
    }

    @Test
    public void byteRangeBoundsReadsUnsignedBytesAndWidensTheZeroStart() {
        ByteRangeBounds range = new ByteRangeBounds(new byte[]{0, 5}, new byte[]{(byte) 0xFF, 7});
        assertArrayEquals(new int[]{0, 5}, range.startValues);
        assertArrayEquals(new int[]{255, 7}, range.endValues);
        assertEquals(2, range.length);

        ByteRangeBounds widened = new ByteRangeBounds(new byte[]{0}, new byte[]{9, 8, (byte) 0x80});
        assertArrayEquals(new int[]{0, 0, 0}, widened.startValues);
        assertArrayEquals(new int[]{9, 8, 128}, widened.endValues);
        assertEquals(3, widened.length);

        for (byte[] start : new byte[][]{{1}, {0, 0}}) {
            try {
                new ByteRangeBounds(start, new byte[]{1, 2, 3});
                fail();
            } catch (IllegalArgumentException expected) {
                assertEquals("The start and the end values must not have different lengths.", expected.getMessage());
            }
        }
    }

    @Test
    public void documentKeysAreEqualByTheirParts() {
        KeyOptions options = new KeyOptions();
        KeyMetadata metadata = new KeyMetadata();
        DocumentKey key = new DocumentKey(new ArrayList<>(Arrays.asList("page", 1)), options, metadata);
        DocumentKey same = new DocumentKey(new ArrayList<>(Arrays.asList("page", 1)), options, metadata);
        assertTrue(key.equals(same));
        assertEquals(key.hashCode(), same.hashCode());
        assertFalse(key.equals(new DocumentKey(new ArrayList<>(Arrays.asList("page", 2)), options, metadata)));
        assertFalse(key.equals(new DocumentKey(new ArrayList<>(Arrays.asList("page", 1)), new KeyOptions(), metadata)));
        assertFalse(key.equals(null));
        assertFalse(key.equals("page"));
    }
}
