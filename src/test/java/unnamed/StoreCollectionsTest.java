/*
 * Checks three store pieces. LruByteCache evicts by access order and hands the evicted bytes to
 * its ByteStore. ByteRangeBounds reads bytes unsigned and pads a one-byte bound with zeros, but
 * rejects other length mismatches. DocumentKey equality depends on its part list and its options.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.*;
import org.junit.Test;

public class StoreCollectionsTest {
  @Test
  public void lruCacheEvictsEldest() {
    ByteStore store = new ByteStore(2);
    LruByteCache cache = new LruByteCache(store);
    cache.put("a", new byte[]{1});
    cache.put("b", new byte[]{2});
    // Reading "a" makes "b" the least recently used entry, so with ByteStore(2) the put of "c"
    // evicts "b" and leaves the order a, c.
    cache.get("a");
    cache.put("c", new byte[]{3});
    assertEquals(Arrays.asList("a", "c"), new ArrayList<>(cache.keySet()));
    assertArrayEquals(new byte[]{2}, store.lastEvicted);
  }

  @Test
  public void byteRangeBounds() {
    // As a Java byte, 0xFF is -1, and it is expected back as 255, so each byte is read unsigned.
    ByteRangeBounds range = new ByteRangeBounds(new byte[]{0, 5}, new byte[]{(byte) 0xFF, 7});
    assertArrayEquals(new int[]{0, 5}, range.startValues);
    assertArrayEquals(new int[]{255, 7}, range.endValues);

    // A one-byte start against a three-byte end is widened with zeros to length 3, while two bytes
    // against three are rejected below.
    ByteRangeBounds widened = new ByteRangeBounds(new byte[]{0}, new byte[]{9, 8, (byte) 0x80});
    assertArrayEquals(new int[]{0, 0, 0}, widened.startValues);
    assertArrayEquals(new int[]{9, 8, 128}, widened.endValues);
    assertEquals(3, widened.length);

    assertEquals("The start and the end values must not have different lengths.",
        assertThrows(IllegalArgumentException.class, () -> new ByteRangeBounds(new byte[]{0, 0}, new byte[]{1, 2, 3})).getMessage());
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
    // Equal parts with a different KeyOptions instance give unequal keys, so the options take part
    // in equality.
    assertFalse(key.equals(new DocumentKey(new ArrayList<>(Arrays.asList("page", 1)), new KeyOptions(), metadata)));
  }
}
