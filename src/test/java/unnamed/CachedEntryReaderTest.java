/*
 * Tests how CachedEntryReader loads a CFF table. The helper registers the reader under the CFF tag
 * with a declared length. read must either fill in the parsed font and set loaded, or throw and
 * leave loaded unset.
 */
package unnamed;

import static org.junit.Assert.*;
import java.io.IOException;
import java.util.Arrays;
import org.junit.Test;

public class CachedEntryReaderTest {
  /** A bare CFF font "Test": two glyphs (.notdef and space, both endchar), an empty Private DICT at 41. */
  static final byte[] CFF = {
      1, 0, 4, 1,                                   // header
      0, 1, 1, 1, 5, 'T', 'e', 's', 't',            // Name INDEX
      0, 1, 1, 1, 12,                               // Top DICT INDEX
      28, 0, 33, 17, 28, 0, 0, 28, 0, 41, 18,       //   CharStrings 33, Private (0, 41)
      0, 0,                                         // String INDEX
      0, 0,                                         // Global Subr INDEX
      0, 2, 1, 1, 2, 3, 14, 14,                     // CharStrings INDEX at 33
  };

  private static CachedEntryReader table(byte[] file, int length) {
    FontFile font = new FontFile(file);
    CachedEntryReader table = new CachedEntryReader(font);
    // The declared length may exceed the bytes supplied, which is how the short-file case makes
    // reading run out.
    table.length = length;
    font.tables.put("CFF ", table);
    return table;
  }

  @Test
  public void readsTheFirstFontOfTheCffTable() throws IOException {
    CachedEntryReader table = table(CFF, CFF.length);
    table.read(table.font, new FontDataStream(CFF));
    assertTrue(table.loaded);
    assertEquals("Test", table.entry.font.getName());
    assertEquals(2, table.entry.font.getNumCharStrings());
  }

  @Test
  public void staysUnloadedOnShortOrBadBytes() {
    byte[] shortFile = Arrays.copyOf(CFF, 20);
    CachedEntryReader table = table(shortFile, CFF.length);
    // Twenty bytes with the full declared length end the read early with an IOException, and
    // loaded stays false.
    assertThrows(IOException.class, () -> table.read(table.font, new FontDataStream(shortFile)));
    assertFalse(table.loaded);
    byte[] noCharStrings = CFF.clone();
    noCharStrings[21] = 16;                       // the CharStrings operator becomes Encoding
    CachedEntryReader bad = table(noCharStrings, CFF.length);
    // With the CharStrings entry gone, read fails with the message checked here.
    assertEquals("CharStrings is missing or empty", assertThrows(Exception.class, () -> bad.read(bad.font, new FontDataStream(noCharStrings))).getMessage());
  }
}
