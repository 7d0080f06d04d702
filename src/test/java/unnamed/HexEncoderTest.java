/*
 * Compares HexEncoder.toHex, which writes the first len bytes as lowercase two-digit ASCII hex,
 * against String.format output. It also checks that an out-of-range length comes back as a
 * HexException that wraps the index error.
 */
package unnamed;

import static org.junit.Assert.*;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class HexEncoderTest {
  private static String hex(int len, byte[] data) {
    return new String(HexEncoder.toHex(len, data), StandardCharsets.US_ASCII);
  }

  @Test
  public void writesHex() {
    // Only 4 of the 5 bytes are written, and -1 comes out as ff, not a sign-extended value.
    assertEquals("00ff7f10", hex(4, new byte[]{0, -1, 0x7f, 0x10, 0x55}));
    byte[] data = new byte[100];
    StringBuilder expected = new StringBuilder();
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) (i * 7);
      // Masking with 0xff gives the unsigned byte that toHex is expected to print.
      expected.append(String.format("%02x", data[i] & 0xff));
    }
    assertEquals(expected.toString(), hex(100, data));
    assertEquals("", hex(0, data));
  }

  @Test
  public void wrapsAFailureInItsOwnException() {
    // Asks for 3 bytes from a 2-byte array.
    HexException e = assertThrows(HexException.class, () -> HexEncoder.toHex(3, new byte[2]));
    assertTrue(e.getMessage().startsWith("exception encoding Hex string: "));
    assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);
  }
}
