/*
 * Covers Holder3 forms over binary and text formats: an ASN.1 writer over a stream, a CMS
 * EnvelopedData reader fed Bouncy Castle encodings, an AFM font-metrics parser, a Type 1
 * CharString lookup by glyph name, and a Huffman code tree. bytes turns int literals into a byte
 * array, so expected encodings can be written as unsigned values.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Zip64ExtraHandlerTest.ioFailure;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.bouncycastle.asn1.*;
import org.bouncycastle.asn1.cms.*;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.junit.Test;

public class Holder3FormatsTest {
  private static byte[] bytes(int... values) {
    byte[] result = new byte[values.length];
    for (int i = 0; i < values.length; i++) {
      result[i] = (byte) values[i];
    }
    return result;
  }

  @Test
  public void asn1Writer() throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Holder3 writer = new Holder3(0, out);
    // 300 needs the long form: 0x82 says two length bytes follow, 0x01 0x2C. 5 fits in a single
    // short-form byte.
    writer.writeLength(300);
    writer.writeLength(5);
    // Tag number 200 is above 30, so the first byte carries all ones (0x1F). The number follows in
    // base 128: 200 = 1×128 + 72, giving 0x81 0x48.
    writer.writeTag(0, 200);
    // Tag 3 fits in the first byte: 0xA0 | 3 = 0xA3.
    writer.writeTag(0xA0, 3);
    ObjectIdentifier oid = new ObjectIdentifier(ObjectIdentifierTest.ONE_300);
    // The indefinite form writes 0x30 0x80, then the element's encoding, then two zero
    // end-of-contents bytes.
    writer.writeEncodedIndefinite(0x30, true, new Asn1Encodable[]{oid});
    // Definite primitive form: tag 4, length 2, then the content bytes.
    writer.writeEncoded(4, true, bytes(1, 2));
    assertArrayEquals(bytes(0x82, 0x01, 0x2C, 5, 0x1F, 0x81, 0x48, 0xA3, 0x30, 0x80, 0x0D, 3, 1, 0x82, 0x2C, 0, 0, 4, 2, 1, 2),
        out.toByteArray());
    assertEquals(3, Holder3.lengthFieldSize(300));
    assertEquals(3, Holder3.tagNumberSize(200));
    // 300 content bytes plus one tag byte and three length bytes give 304.
    assertEquals(304, Holder3.encodedSize(300, true));
    out.reset();
    SequencePair pair = new SequencePair();
    pair.first = oid;
    pair.second = oid;
    // The pair encodes as a definite SEQUENCE, 0x30, with length 10 for its two 5-byte elements.
    pair.toAsn1Object().encode(writer, true);
    assertArrayEquals(bytes(0x30, 10, 0x0D, 3, 1, 0x82, 0x2C, 0x0D, 3, 1, 0x82, 0x2C), out.toByteArray());
  }

  private static RecipientInfo recipient(int id) {
    // Recipients differ only in their one-byte identifier, so their order can be checked after
    // parsing.
    return new RecipientInfo(new KeyTransRecipientInfo(new RecipientIdentifier(new DEROctetString(bytes(id))),
        new AlgorithmIdentifier(new ASN1ObjectIdentifier("1.2.840.113549.1.1.1")), new DEROctetString(bytes(9))));
  }

  private static String cmsFailure(byte[] der) {
    return assertThrows(CmsFailure.class, () -> new Holder3(der)).getMessage();
  }

  @Test
  public void cmsEnvelopedData() throws Exception {
    byte[] secret = "sealed".getBytes(StandardCharsets.UTF_8);
    AlgorithmIdentifier aes = new AlgorithmIdentifier(new ASN1ObjectIdentifier("2.16.840.1.101.3.4.1.2"));
    EnvelopedData envelope = new EnvelopedData(null, new DERSet(new ASN1Encodable[]{recipient(1), recipient(2)}),
        new EncryptedContentInfo(CMSObjectIdentifiers.data, aes, new DEROctetString(secret)), (ASN1Set) null);
    byte[] der = new ContentInfo(CMSObjectIdentifiers.envelopedData, envelope).getEncoded();
    // The parsed value holds the recipients in order, the content algorithm, and the encrypted
    // bytes inside a further Holder3.
    RecipientStore store = (RecipientStore) new Holder3(der).value;
    assertEquals(recipient(2), store.recipients.get(1));
    assertEquals(aes, store.algorithm);
    assertArrayEquals(secret, ((ByteContent) ((Holder3) store.content).value).bytes);
    // Empty input, a ContentInfo of another type, and a DER cut short by 4 bytes each give their
    // own CmsFailure message.
    assertEquals("No content found.", cmsFailure(new byte[0]));
    assertEquals("Malformed content.", cmsFailure(new ContentInfo(CMSObjectIdentifiers.data, new DEROctetString(secret)).getEncoded()));
    assertEquals("IOException reading content.", cmsFailure(Arrays.copyOf(der, der.length - 4)));
  }

  private static Holder3 afm(String text) {
    // ISO-8859-1 maps each character to exactly one byte.
    return new Holder3(0, new BufferedInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.ISO_8859_1))));
  }

  private static String afmFailure(String text) {
    return assertThrows(IOException.class, () -> afm(text).parseFontMetrics()).getMessage();
  }

  /**
   * Every AFM case extends this header. The text after the Comment key becomes a comment entry.
   */
  static final String HEAD = "StartFontMetrics 4.1\nComment made here\nFontName Test-Bold\nFontBBox -10 -200 1000 900\n"
      + "Descender -250\nItalicAngle -12.5\nIsFixedPitch false\n";

  @Test
  public void afmMetrics() throws Exception {
    // The first metric line ends in \r\n. CH gives the code in hex, so 41 becomes 65. "L B AB"
    // adds one ligature.
    AfmMetrics metrics = afm(HEAD + "StartCharMetrics 2\nC 32 ; WX 250 ; N space ; B 0 0 0 0 ;\r\n"
        + "CH 41 ; WX 600 ; N A ; L B AB ;\nEndCharMetrics\nKPX A B -5\n").parseFontMetrics();
    assertEquals("Test-Bold", metrics.fontName);
    assertEquals(Arrays.asList("made here"), metrics.comments);
    assertEquals(900f, metrics.fontBBox.getUpperRightY(), 0f);
    assertEquals(-12.5f, metrics.italicAngle, 0f);
    AfmCharMetric a = metrics.charMetricsByName.get("A");
    assertEquals(65, a.characterCode);
    assertEquals(600f, a.wx, 0f);
    assertEquals(1, a.ligatures.size());
    assertEquals(32, metrics.charMetricsByName.get("space").characterCode);
    // The first key must be exactly StartFontMetrics; a prefix fails.
    assertEquals("Error: The AFM file should start with StartFontMetrics and not 'Start'", afmFailure("Start 1\n"));
    assertEquals("Unknown AFM key 'Bogus'", afmFailure(HEAD + "Bogus 1\n"));
    // A code after C that is not a number is reported as corrupt.
    assertTrue(afmFailure(HEAD + "StartCharMetrics 1\nC x ;\nEndCharMetrics\n").startsWith("Error: Corrupt AFM document:"));
    // Char metrics must be closed by EndCharMetrics before EndFontMetrics appears.
    assertEquals("Error: Expected 'EndCharMetrics' actual 'EndFontMetrics'", afmFailure(HEAD + "StartCharMetrics 1\nC 32 ;\nEndFontMetrics\n"));
  }

  @Test
  public void findsType1CharStringsByGlyphName() {
    FontCharset charset = new FontCharset(false);
    // Name A maps to SID 34 and SID 34 to glyph 1, so the lookup goes from name to SID to glyph.
    charset.sidsByName.put("A", 34);
    charset.gidsBySid.put(34, 1);
    byte[] notdef = bytes(14);
    byte[] glyphA = bytes(1, 2, 14);
    Holder3 reader = new Holder3(16, new FontProgram(charset, Arrays.asList(notdef, glyphA)));
    assertArrayEquals(glyphA, reader.getCharString("A").bytes);
    // An unknown name falls back to glyph 0.
    assertArrayEquals(notdef, reader.getCharString("B").bytes);
    // A charset built with true is refused at lookup with this message.
    assertEquals("Not a Type 1-equivalent font", assertThrows(IllegalStateException.class,
        () -> new Holder3(16, new FontProgram(new FontCharset(true), Arrays.asList(notdef))).getCharString("A")).getMessage());
  }

  private static HuffmanNode walk(HuffmanNode node, String bits) {
    for (char bit : bits.toCharArray()) {
      // '1' follows the one child, and any other character follows the zero child.
      node = bit == '1' ? node.one : node.zero;
    }
    return node;
  }

  @Test
  public void huffmanTree() {
    Holder3 tree = new Holder3(14);
    // Code 5 in 3 bits is 101, the path that leads to the leaf holding 42.
    tree.insertCodeBits(3, 5, 42);
    // The 2-bit all-zero code leaves its node flagged allZeros.
    tree.insertCodeBits(2, 0, 7);
    HuffmanNode leaf = walk((HuffmanNode) tree.value, "101");
    assertTrue(leaf.leaf);
    assertEquals(42, leaf.value);
    assertTrue(walk((HuffmanNode) tree.value, "00").allZeros);
    // 1011 runs through the leaf already at 101, so the insert fails.
    assertEquals("node is leaf, no other following", ioFailure(() -> tree.insertCodeBits(4, 0b1011, 1)));
    Holder3 other = new Holder3(14);
    HuffmanNode attached = new HuffmanNode();
    // Places the node itself, not a value, at 5 written as 12 bits: 000000000101.
    other.insertNode(5, attached);
    assertSame(attached, walk((HuffmanNode) other.value, "000000000101"));
  }
}
