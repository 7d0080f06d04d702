package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.Zip64ExtraHandlerTest.ioFailure;
import static unnamed.Zip64ExtraHandlerTest.reader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;
import org.junit.Test;

public class MiscUtilsKtZipTest {
    static final long MODIFIED = new GregorianCalendar(2024, 4, 17, 13, 45, 58).getTimeInMillis();
    static final long ACCESSED = MODIFIED + 86_400_000L;
    static final byte[] HELLO = "hello".getBytes(StandardCharsets.UTF_8);

    /** A zip of a/, a/b/c.txt (stored, with a comment and extended times) and d.txt. */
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
        return ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN).getInt(zip.length - 6);
    }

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
    public void readsCentralDirectoryRecordsAndLocalExtendedTimes() throws IOException {
        byte[] zip = zip();
        List<ZipEntryRecord> records = records(zip, 3);
        assertEquals(path("/a"), records.get(0).path);
        assertTrue(records.get(0).isDirectory);
        ZipEntryRecord stored = records.get(1);
        assertEquals("/a/b/c.txt", stored.path.toString());
        assertFalse(stored.isDirectory);
        assertEquals("note", stored.comment);
        assertEquals(5, stored.size);
        assertEquals(0, stored.compressionMethod);
        assertEquals(MODIFIED, (long) stored.lastModifiedAtMillis);
        assertEquals(1000, records.get(2).size);
        assertEquals(8, records.get(2).compressionMethod);

        byte[] local = Arrays.copyOfRange(zip, (int) stored.offset, zip.length);
        EntryMetadata metadata = MiscUtilsKt.readLocalFileHeader(reader(local),
                new EntryMetadata(true, false, null, null, 1L, null));
        assertEquals(MODIFIED, (long) metadata.lastModifiedAt);
        assertEquals(ACCESSED, (long) metadata.lastAccessedAt);
        assertNull(metadata.createdAt);
        assertTrue(metadata.isRegularFile);
        ByteReader skipped = reader(local);
        assertNull(MiscUtilsKt.readLocalFileHeader(skipped, null));
        assertEquals("hello", skipped.readUtf8(5));
    }

    @Test
    public void buildsThePathTreeWithMissingParentsMade() throws IOException {
        ArrayList<ZipEntryRecord> records = records(zip(), 3);
        records.add(0, records.get(2));
        LinkedHashMap tree = MiscUtilsKt.buildFileTree(records);
        assertEquals(Arrays.asList(path("/"), path("/a"), path("/a/b/c.txt"), path("/a/b"), path("/d.txt")),
                new ArrayList<>(tree.keySet()));
        assertEquals(Arrays.asList(path("/a"), path("/d.txt")), ((ZipEntryRecord) tree.get(path("/"))).children);
        assertEquals(Arrays.asList(path("/a/b")), ((ZipEntryRecord) tree.get(path("/a"))).children);
        ZipEntryRecord made = (ZipEntryRecord) tree.get(path("/a/b"));
        assertTrue(made.isDirectory);
        assertEquals(Arrays.asList(path("/a/b/c.txt")), made.children);
    }

    /** A central record for big.bin: size at the zip64 marker, compressed size 1234, offset 99. */
    static byte[] zip64Record(int zip64Extras) {
        ByteBuffer record = ByteBuffer.allocate(46 + 7 + 12 * zip64Extras).order(ByteOrder.LITTLE_ENDIAN);
        record.putInt(0x02014b50).putInt(0).putShort((short) 0).putShort((short) 0).putInt(0).putInt(0)
                .putInt(1234).putInt(-1).putShort((short) 7).putShort((short) (12 * zip64Extras)).putShort((short) 0)
                .putLong(0).putInt(99).put("big.bin".getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < zip64Extras; i++) {
            record.putShort((short) 1).putShort((short) 8).putLong(5_000_000_000L);
        }
        return record.array();
    }

    @Test
    public void takesZip64SizesFromTheExtraField() {
        ZipEntryRecord big = MiscUtilsKt.readCentralDirectoryEntry(reader(zip64Record(1)));
        assertEquals(5_000_000_000L, big.size);
        assertEquals(1234, big.compressedSize);
        assertEquals(99, big.offset);
        assertEquals("bad zip: zip64 extra repeated", ioFailure(() -> MiscUtilsKt.readCentralDirectoryEntry(reader(zip64Record(2)))));
        assertEquals("bad zip: zip64 extra required but absent",
                ioFailure(() -> MiscUtilsKt.readCentralDirectoryEntry(reader(zip64Record(0)))));
    }

    @Test
    public void rejectsBadSignaturesEncryptionNulNamesAndBadExtras() throws IOException {
        byte[] zip = zip();
        assertEquals("bad zip: expected 0x2014b50 but was 0x4034b50", ioFailure(() -> MiscUtilsKt.readCentralDirectoryEntry(reader(zip))));
        assertEquals("bad zip: expected 0x4034b50 but was 0x2014b50",
                ioFailure(() -> MiscUtilsKt.readLocalFileHeader(reader(zip64Record(1)), null)));
        int central = centralDirectory(zip);
        byte[] encrypted = zip.clone();
        encrypted[central + 8] = 1;
        assertEquals("unsupported zip: general purpose bit flag=0x801", ioFailure(() -> records(encrypted, 1)));
        byte[] nul = zip.clone();
        nul[central + 46] = 0;
        assertEquals("bad zip: filename contains 0x00", ioFailure(() -> records(nul, 1)));
        assertEquals("bad zip: truncated header in extra field",
                ioFailure(() -> MiscUtilsKt.readExtraFields(reader(new byte[]{1, 0}), 2, null)));
        assertEquals("bad zip: truncated value in extra field",
                ioFailure(() -> MiscUtilsKt.readExtraFields(reader(new byte[]{1, 0, 8, 0, 1, 2}), 6, null)));
        ByteReader source = reader(new byte[]{7, 0, 2, 0, 1, 2, 3, 4});
        assertEquals("unsupported zip: too many bytes processed for 7", ioFailure(() ->
                MiscUtilsKt.readExtraFields(source, 6, (id, size) -> { source.readIntLe(); return Unit.INSTANCE; })));
    }

    @Test
    public void formatsHexAndExtractsBitFields() {
        assertEquals("0xff", MiscUtilsKt.toHexString(255));
        assertEquals("0x-1", MiscUtilsKt.toHexString(-1));
        assertEquals(23, MiscUtilsKt.extractBits(736, 5));
        assertEquals(23, MiscUtilsKt.extractBitField(736, 5));
    }
}
