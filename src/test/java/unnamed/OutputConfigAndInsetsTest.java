/*
 * Checks that OutputConfigKey can serve as a HashMap key for a camera OutputConfiguration, and
 * that the WindowInsetsBuilders helpers set gesture and tappable insets on a builder and copy a
 * builder from finished insets.
 */
package unnamed;

import static org.junit.Assert.*;
import android.graphics.*;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;
import android.view.WindowInsets;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutputConfigAndInsetsTest {
  @Test
  public void outputConfigKeyAsHashKey() {
    OutputConfiguration config = new OutputConfiguration(new Size(640, 480), SurfaceTexture.class);
    OutputConfigKey key = new OutputConfigKey(config);
    Map<OutputConfigKey, String> map = new HashMap<>();
    map.put(key, "preview");
    // A new key built from the same configuration must be equal and hash alike, or the lookup
    // would miss.
    assertEquals("preview", map.get(new OutputConfigKey(config)));
    // Changing generation on the stored key changes its equality, so a fresh key with the default
    // generation no longer finds the entry.
    key.generation = 2;
    assertNull(map.get(new OutputConfigKey(config)));
  }

  @Test
  public void windowInsetsBuilders() {
    WindowInsets.Builder builder = WindowInsetsBuilders.createBuilder();
    builder.setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 24, 0, 0));
    WindowInsetsBuilders.setSystemGestureInsets(builder, Insets.of(1, 2, 3, 4));
    WindowInsetsBuilders.setMandatorySystemGestureInsets(builder, Insets.of(5, 6, 7, 8));
    WindowInsetsBuilders.setTappableElementInsets(builder, Insets.of(9, 10, 11, 12));
    WindowInsets insets = builder.build();
    assertEquals(Insets.of(1, 2, 3, 4), insets.getInsets(WindowInsets.Type.systemGestures()));
    assertEquals(Insets.of(5, 6, 7, 8), insets.getInsets(WindowInsets.Type.mandatorySystemGestures()));
    assertEquals(Insets.of(9, 10, 11, 12), insets.getInsets(WindowInsets.Type.tappableElement()));
    // A builder copied from the built insets must carry every inset type over, so building it
    // again gives equal insets.
    assertTrue(insets.equals(WindowInsetsBuilders.createBuilderFrom(insets).build()));
  }
}
