/*
 * Tests reading, printing, validating and encoding ObjectIdentifier values, and wrapping two of
 * them in a SequencePair. The der helper writes an object through a DistinguishedWriter into a
 * byte array so whole encodings can be compared byte for byte, and concat builds content bytes
 * from pieces. The arc reading shown here treats every base-128 group as its own arc, the first
 * byte included.
 */
package unnamed;

import static org.junit.Assert.*;
import java.io.*;
import java.util.Arrays;
import org.junit.Test;

public class ObjectIdentifierTest {
  /**
   * Content bytes for "1.300": 1 is a one-byte arc, and 0x82 0x2C is two base-128 groups giving (2
   * << 7) + 0x2C = 256 + 44 = 300.
   */
  static final byte[] ONE_300 = {1, (byte) 0x82, 0x2C};
  // 2^70 in base 128
  static final byte[] BIG_ARC = {(byte) 0x81, (byte) 0x80, (byte) 0x80, (byte) 0x80, (byte) 0x80, (byte) 0x80,
      (byte) 0x80, (byte) 0x80, (byte) 0x80, (byte) 0x80, 0};

  static byte[] der(Asn1Object object) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The true argument makes encode write the tag and length as well as the content, as the
    // expected bytes that start with 0x0D show.
    object.encode(new DistinguishedWriter(4, out), true);
    return out.toByteArray();
  }

  static byte[] concat(byte[]... parts) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (byte[] part : parts) {
      out.write(part, 0, part.length);
    }
    return out.toByteArray();
  }

  private static EncodableVector vector(Asn1Encodable... elements) {
    EncodableVector vector = new EncodableVector(elements.length);
    for (Asn1Encodable element : elements) {
      vector.add(element);
    }
    return vector;
  }

  @Test
  public void readsArcsAndEncodes() {
    assertEquals("1.300", new ObjectIdentifier(ONE_300).toString());
    // The trailing 0x82 has its continuation bit set and nothing follows, so the unfinished arc is
    // dropped and only "1" remains.
    assertEquals("1", new ObjectIdentifier(new byte[]{1, (byte) 0x82}).identifier);
    // BIG_ARC is 2^70 = 1180591620717411303424, which does not fit in a long, so the arc reader
    // must go beyond 64-bit arithmetic.
    assertEquals("5.1180591620717411303424.7", new ObjectIdentifier(concat(new byte[]{5}, BIG_ARC, new byte[]{7})).identifier);
    byte[] original = concat(ONE_300, BIG_ARC);
    ObjectIdentifier oid = new ObjectIdentifier(original);
    // Clearing the cached encoding makes getEncoding rebuild the bytes from the dotted text, and
    // the assertion checks that the rebuild gives back the original content exactly.
    oid.encoding = null;
    assertArrayEquals(original, oid.getEncoding());
  }

  @Test
  public void validatesDottedText() {
    assertTrue(ObjectIdentifier.isValidOid("1.2.840.113549", 0));
    assertTrue(ObjectIdentifier.isValidOid("1.0", 0));
    for (String bad : new String[]{"1.02", "1..2", "1.2.", ".1", "1.a"}) {
      assertFalse(bad, ObjectIdentifier.isValidOid(bad, 0));
    }
    // The second argument is the index where checking starts, so the "x." prefix is skipped.
    assertTrue(ObjectIdentifier.isValidOid("x.1.2", 2));
  }

  @Test
  public void encodesTlvAndCompares() throws IOException {
    ObjectIdentifier oid = new ObjectIdentifier(ONE_300);
    assertArrayEquals(new byte[]{0x0D, 3, 1, (byte) 0x82, 0x2C}, der(oid));
    // Without the tag the length is 1 length byte plus 3 content bytes, which is 4.
    assertEquals(4, oid.encodedLength(false));
    byte[] content = new byte[200];
    Arrays.fill(content, (byte) 1);
    ObjectIdentifier longOid = new ObjectIdentifier(content);
    byte[] encoded = der(longOid);
    // 200 content bytes need the long length form 0x81 0xC8 (0xC8 = 200), so 1 tag byte + 2 length
    // bytes + 200 = 203.
    assertEquals(203, longOid.encodedLength(true));
    assertArrayEquals(new byte[]{0x0D, (byte) 0x81, (byte) 0xC8}, Arrays.copyOf(encoded, 3));
    assertEquals(oid, new ObjectIdentifier(ONE_300.clone()));
    assertEquals(oid.hashCode(), new ObjectIdentifier(ONE_300.clone()).hashCode());
    assertNotEquals(oid, new ObjectIdentifier(new byte[]{1, 2}));
  }

  @Test
  public void sequencePair() throws IOException {
    ObjectIdentifier type = new ObjectIdentifier(ONE_300);
    ObjectIdentifier value = new ObjectIdentifier(new byte[]{2, 5});
    SequencePair pair = SequencePair.getInstance(new DefiniteSequence(vector(type, value), 0));
    assertSame(type, pair.first);
    assertSame(value, pair.second);
    assertSame(pair, SequencePair.getInstance(pair));
    // The sequence length 9 is the 5 bytes of the first element plus the 4 bytes of the second.
    assertArrayEquals(new byte[]{0x30, 9, 0x0D, 3, 1, (byte) 0x82, 0x2C, 0x0D, 2, 2, 5}, der(pair.toAsn1Object()));
    assertEquals("null value in getInstance()", assertThrows(IllegalStateException.class, () -> SequencePair.getInstance(null)).getMessage());
    // Here the first element is a sequence rather than an ObjectIdentifier, so the cast inside
    // getInstance fails.
    assertThrows(ClassCastException.class, () -> SequencePair.getInstance(new DefiniteSequence(vector(new DefiniteSequence(vector(), 0), type), 0)));
    // A lone ObjectIdentifier is neither a pair nor a sequence, so getInstance rejects it.
    assertThrows(IllegalArgumentException.class, () -> SequencePair.getInstance(type));
  }
}
