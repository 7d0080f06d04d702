/*
 * Tests Zip64ExtraHandler, which is invoked with an extra field's header id and length. Fields in
 * Kotlin Ref holders that hold MARKER are replaced by little-endian longs from a ByteReader. A
 * seen flag records a handled extra, and bad extras fail with IOException.
 */
package unnamed;

import static org.junit.Assert.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import kotlin.jvm.internal.Ref;
import org.junit.Test;

public class Zip64ExtraHandlerTest {
  static final long MARKER = 0xFFFFFFFFL;

  static ByteReader reader(byte[] bytes) {
    return new ByteReader(new ByteArrayInputStream(bytes));
  }

  static byte[] longsLe(long... values) {
    ByteBuffer buffer = ByteBuffer.allocate(values.length * 8).order(ByteOrder.LITTLE_ENDIAN);
    for (long value : values) {
      buffer.putLong(value);
    }
    return buffer.array();
  }

  static Ref.LongRef holder(long value) {
    Ref.LongRef holder = new Ref.LongRef();
    holder.element = value;
    return holder;
  }

  /**
   * invoke declares no checked exception, since it runs inside a Runnable, so any Exception is
   * caught here and must turn out to be an IOException.
   */
  static String ioFailure(Runnable action) {
    try {
      action.run();
    } catch (Exception e) {
      assertTrue(e.toString(), e instanceof IOException);
      return e.getMessage();
    }
    fail("no failure");
    return null;
  }

  @Test
  public void replacesMarkedFields() {
    Ref.BooleanRef seen = new Ref.BooleanRef();
    Ref.LongRef size = holder(MARKER);
    Ref.LongRef compressed = holder(1234);
    Ref.LongRef offset = holder(MARKER);
    ByteReader source = reader(longsLe(5_000_000_000L, 77L));
    Zip64ExtraHandler handler = new Zip64ExtraHandler(seen, 16, size, source, compressed, offset);
    handler.invoke(0x5455, 5L);
    assertFalse(seen.element);
    // Size and offset are marked, so 16 bytes are read in field order: the first long goes to size
    // and the second to offset, while compressed is unmarked and keeps 1234.
    handler.invoke(1, 16L);
    assertTrue(seen.element);
    assertEquals(5_000_000_000L, size.element);
    assertEquals(1234, compressed.element);
    assertEquals(77, offset.element);
    assertEquals(0, source.buffer.size);
  }

  @Test
  public void rejectsBadZip64Extra() {
    Ref.BooleanRef seen = new Ref.BooleanRef();
    Zip64ExtraHandler handler = new Zip64ExtraHandler(seen, 16, holder(MARKER), reader(longsLe(1, 2)), holder(0), holder(MARKER));
    assertEquals("bad zip: zip64 extra too short", ioFailure(() -> handler.invoke(1, 8L)));
    // The failed call above had already set seen, so a second extra is refused as repeated even
    // with the right length.
    assertEquals("bad zip: zip64 extra repeated", ioFailure(() -> handler.invoke(1, 16L)));
  }
}
