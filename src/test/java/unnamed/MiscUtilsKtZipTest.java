/*
 * Tests the zip reading helpers on archives written by ZipOutputStream: central directory records,
 * local headers with extended times, and the path tree built from records. A hand-made central
 * record with a zip64 extra checks 64-bit sizes. The error tests check the messages for bad
 * signatures, flags and extra fields.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Zip64ExtraHandlerTest.ioFailure;
import static unnamed.Zip64ExtraHandlerTest.reader;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;

public class MiscUtilsKtZipTest {
  /**
   * The seconds value is even, so the two-second resolution of the DOS time field keeps it exact.
   */
  static final long MODIFIED = new GregorianCalendar(2024, 4, 17, 13, 45, 58).getTimeInMillis();
  /**
   * Access time is one day (86,400,000 ms) after modification, to tell the two apart.
   */
  static final long ACCESSED = MODIFIED + 86_400_000L;
  static final byte[] HELLO = "hello".getBytes(StandardCharsets.UTF_8);

  /** a/, a/b/c.txt (stored, with a comment and extended times), d.txt */
  static byte[] zip() throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream out = new ZipOutputStream(bytes)) {
      out.putNextEntry(new ZipEntry("a/"));
      ZipEntry stored = new ZipEntry("a/b/c.txt");
      stored.setMethod(ZipEntry.STORED);
      stored.setSize(HELLO.length);
      stored.setCompressedSize(HELLO.length);
      CRC32 crc = new CRC32();
      crc.update(HELLO);
      stored.setCrc(crc.getValue());
      stored.setComment("note");
      stored.setLastModifiedTime(FileTime.fromMillis(MODIFIED));
      stored.setLastAccessTime(FileTime.fromMillis(ACCESSED));
      out.putNextEntry(stored);
      out.write(HELLO);
      out.putNextEntry(new ZipEntry("d.txt"));
      out.write(new byte[1000]);
    }
    return bytes.toByteArray();
  }

  static int centralDirectory(byte[] zip) {
    // With no archive comment the end record is the last 22 bytes, and its central directory
    // offset lies at byte 16 of it: length - 22 + 16 = length - 6.
    return ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(zip.length - 6);
  }

  /**
   * Reads count consecutive records starting at the central directory.
   */
  static ArrayList<ZipEntryRecord> records(byte[] zip, int count) {
    ByteReader source = reader(Arrays.copyOfRange(zip, centralDirectory(zip), zip.length));
    ArrayList<ZipEntryRecord> records = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      records.add(MiscUtilsKt.readCentralDirectoryEntry(source));
    }
    return records;
  }

  static ArchivePath path(String text) {
    return PathParser.parse(text, false);
  }

  @Test
  public void readsRecordsAndBuildsTree() throws IOException {
    byte[] zip = zip();
    ArrayList<ZipEntryRecord> records = records(zip, 3);
    // The name a/ ends in a slash, which marks a directory.
    assertTrue(records.get(0).isDirectory);
    ZipEntryRecord stored = records.get(1);
    assertEquals("/a/b/c.txt", stored.path.toString());
    assertEquals("note", stored.comment);
    assertEquals(MODIFIED, (long) stored.lastModifiedAtMillis);
    assertEquals(1000, records.get(2).size);
    // d.txt keeps its 1000-byte size and uses method 8, deflate.
    assertEquals(8, records.get(2).compressionMethod);
    // A record's offset points to its entry's local header.
    byte[] local = Arrays.copyOfRange(zip, (int) stored.offset, zip.length);
    EntryMetadata metadata = MiscUtilsKt.readLocalFileHeader(reader(local), new EntryMetadata(true, false, null, null, 1L, null));
    // Both times are read from the local header's extended timestamp field.
    assertEquals(MODIFIED, (long) metadata.lastModifiedAt);
    assertEquals(ACCESSED, (long) metadata.lastAccessedAt);

    // d.txt is now listed twice, first and last.
    records.add(0, records.get(2));
    LinkedHashMap tree = MiscUtilsKt.buildFileTree(records);
    // The tree holds d.txt once. /a/b has no record of its own and is added right after the file
    // that needs it.
    assertEquals(Arrays.asList(path("/"), path("/a"), path("/a/b/c.txt"), path("/a/b"), path("/d.txt")), new ArrayList<>(tree.keySet()));
    assertEquals(Arrays.asList(path("/a"), path("/d.txt")), ((ZipEntryRecord) tree.get(path("/"))).children);
    ZipEntryRecord made = (ZipEntryRecord) tree.get(path("/a/b"));
    assertTrue(made.isDirectory);
    // The made-up /a/b is a directory whose child is c.txt.
    assertEquals(Arrays.asList(path("/a/b/c.txt")), made.children);
  }

  /** big.bin: size at the zip64 marker, compressed size 1234, offset 99 */
  static byte[] zip64Record(int zip64Extras) {
    // 46 fixed bytes, the 7-byte name, and 12 bytes per zip64 extra: a 2-byte id, a 2-byte length
    // and an 8-byte value.
    ByteBuffer record = ByteBuffer.allocate(46 + 7 + 12 * zip64Extras).order(ByteOrder.LITTLE_ENDIAN);
    // In order: signature, both versions, flags, method, time and date, CRC, compressed size 1234,
    // uncompressed size 0xFFFFFFFF, then the name, extra and comment lengths. The 8 zero bytes
    // cover disk number and attributes, followed by offset 99.
    record.putInt(0x02014b50).putInt(0).putShort((short) 0).putShort((short) 0).putInt(0).putInt(0)
        .putInt(1234).putInt(-1).putShort((short) 7).putShort((short) (12 * zip64Extras)).putShort((short) 0)
        .putLong(0).putInt(99).put("big.bin".getBytes(StandardCharsets.UTF_8));
    for (int i = 0; i < zip64Extras; i++) {
      // Id 1 is the zip64 extra, and its 8 bytes hold just the uncompressed size, the only field
      // set to 0xFFFFFFFF.
      record.putShort((short) 1).putShort((short) 8).putLong(5_000_000_000L);
    }
    return record.array();
  }

  @Test
  public void zip64SizesAndBadRecords() throws IOException {
    ZipEntryRecord big = MiscUtilsKt.readCentralDirectoryEntry(reader(zip64Record(1)));
    assertEquals(5_000_000_000L, big.size);
    assertEquals(1234, big.compressedSize);
    assertEquals(99, big.offset);
    assertEquals("bad zip: zip64 extra required but absent", ioFailure(() -> MiscUtilsKt.readCentralDirectoryEntry(reader(zip64Record(0)))));
    byte[] zip = zip();
    // Reading from the start of the archive meets a local header signature instead of a central
    // one.
    assertEquals("bad zip: expected 0x2014b50 but was 0x4034b50", ioFailure(() -> MiscUtilsKt.readCentralDirectoryEntry(reader(zip))));
    int central = centralDirectory(zip);
    byte[] encrypted = zip.clone();
    // Byte 8 of a central record is the low byte of the general purpose flag, and bit 0 marks
    // encryption. The upper byte already holds 0x08, so the flag reads 0x801.
    encrypted[central + 8] = 1;
    assertEquals("unsupported zip: general purpose bit flag=0x801", ioFailure(() -> records(encrypted, 1)));
    assertEquals("bad zip: truncated value in extra field",
        ioFailure(() -> MiscUtilsKt.readExtraFields(reader(new byte[]{1, 0, 8, 0, 1, 2}), 6, null)));
    assertEquals("0xff", MiscUtilsKt.toHexString(255));
    // 736 is 23 * 32, so the bits above the low five read 23.
    assertEquals(23, MiscUtilsKt.extractBits(736, 5));
  }
}
