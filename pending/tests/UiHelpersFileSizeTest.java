package unnamed;

import static org.junit.Assert.*;
import java.util.Locale;
import org.junit.Test;

public class UiHelpersFileSizeTest {
  @Test
  public void fileSizesAsText() {
    Locale.setDefault(Locale.US);
    assertEquals("0 B", UiHelpers.formatFileSize(-5));
    assertEquals("1.5 KB", UiHelpers.formatFileSize(1536));
    assertEquals("1024.0 TB", UiHelpers.formatFileSize(1L << 50));
  }
}
