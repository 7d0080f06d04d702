/*
 * Checks UiHelpers' text for byte counts, including negative and very large ones, and for corner
 * radii packed as two float bit patterns in one long.
 */
package unnamed;

import static org.junit.Assert.*;
import java.util.Locale;
import org.junit.Test;

public class UiHelpersTextTest {
  @Test
  public void fileSizesAsText() {
    // Set so that the expected dot decimal separator is used; this default stays for the rest of
    // the JVM.
    Locale.setDefault(Locale.US);
    assertEquals("0 B", UiHelpers.formatFileSize(-5));
    assertEquals("1.5 KB", UiHelpers.formatFileSize(1536));
    assertEquals("1024.0 TB", UiHelpers.formatFileSize(1L << 50));
  }

  @Test
  public void cornerRadiiAsText() {
    long circular = (long) Float.floatToRawIntBits(2.5f) << 32 | Float.floatToRawIntBits(2.5f);
    assertEquals("CornerRadius.circular(2.5)", UiHelpers.cornerRadiusToString(circular));
    long elliptical = (long) Float.floatToRawIntBits(3f) << 32 | Float.floatToRawIntBits(1.26f);
    assertEquals("CornerRadius.elliptical(3.0, 1.3)", UiHelpers.cornerRadiusToString(elliptical));
  }
}
