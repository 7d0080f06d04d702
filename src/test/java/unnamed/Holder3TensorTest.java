/*
 * Exercises Holder3 in two uses: wrapping an ARGB_8888 bitmap and turning it into a
 * height-by-width-by-3 RGB tensor of float32 or uint8 values, and reading number, list and boolean
 * values from a map of DictEntry operands. The bitmap tests also cover a null bitmap, a wrong
 * bitmap config and a tensor type that cannot be produced.
 */
package unnamed;

import static org.junit.Assert.*;
import android.graphics.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Holder3TensorTest {
  /**
   * A 3-wide, 2-high black bitmap with its first and last pixels marked, so both ends of the
   * row-major buffer can be checked.
   */
  private static Bitmap image() {
    Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.BLACK);
    bitmap.setPixel(0, 0, Color.rgb(255, 128, 1));
    bitmap.setPixel(2, 1, Color.rgb(7, 8, 9));
    return bitmap;
  }

  @Test
  public void turnsAnArgbBitmapIntoAnRgbTensor() throws Exception {
    Holder3 image = new Holder3(image());
    TensorData floats = image.toTensorBuffer(TensorType.FLOAT32.ordinal());
    // The shape is height, width, channels: alpha is dropped, leaving 3 values per pixel.
    assertArrayEquals(new int[]{2, 3, 3}, floats.shape);
    float[] values = new float[18];
    floats.buffer.rewind();
    floats.buffer.asFloatBuffer().get(values);
    // The first pixel gives its red, green and blue channels as floats, and the second pixel is
    // black, so it reads 0, 0, 0.
    assertArrayEquals(new float[]{255, 128, 1, 0, 0, 0}, Arrays.copyOf(values, 6), 0f);
    // Pixel (2,1) sits at index 1*3+2 = 5, so its channels are floats 15 to 17.
    assertArrayEquals(new float[]{7, 8, 9}, Arrays.copyOfRange(values, 15, 18), 0f);

    TensorData bytes = image.toTensorBuffer(TensorType.UINT8.ordinal());
    // At one byte per channel the buffer holds 2*3*3 = 18 bytes.
    assertEquals(18, bytes.buffer.limit());
    // 255 is stored as the signed byte -1, hence the cast.
    assertEquals((byte) 255, bytes.buffer.get(0));
    assertEquals(9, bytes.buffer.get(17));
  }

  @Test
  public void refusesOtherFormats() {
    assertEquals("Cannot load null bitmap.", assertThrows(NullPointerException.class, () -> new Holder3((Bitmap) null)).getMessage());
    Bitmap rgb565 = Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565);
    assertEquals("Only supports loading ARGB_8888 bitmaps.", assertThrows(IllegalArgumentException.class, () -> new Holder3(rgb565)).getMessage());
    assertEquals("Bitmap configuration: RGB_565, is not supported yet.",
        assertThrows(IllegalArgumentException.class, () -> new Holder3(12, rgb565).getBitmapFormat()).getMessage());
    // Asking for an INT32 tensor fails with IllegalStateException.
    assertThrows(IllegalStateException.class, () -> new Holder3(image()).toTensorBuffer(TensorType.INT32.ordinal()));
  }

  @Test
  public void cffDictEntries() {
    Holder3 dict = new Holder3(0);
    // The map is filled directly, with keys as names and the operands as each entry's list of
    // numbers.
    HashMap<String, DictEntry> entries = (HashMap<String, DictEntry>) dict.value;
    for (Object[] row : new Object[][]{{"BlueValues", 10, 5, 3}, {"StdHW", 70}, {"isFixedPitch", 1}, {"ForceBold", 0},
        {"Odd", 1.0f}, {"Empty"}}) {
      DictEntry entry = new DictEntry();
      for (int i = 1; i < row.length; i++) {
        entry.operands.add((Number) row[i]);
      }
      entries.put((String) row[0], entry);
    }
    // The operands add up as they go: 10, then 10+5 = 15, then 15+3 = 18.
    assertEquals(Arrays.asList(10, 15, 18), dict.getCumulativeList("BlueValues"));
    // An entry with no operands yields null, and getListOrDefault then falls back to the list it
    // is given.
    assertNull(dict.getCumulativeList("Empty"));
    assertEquals(Arrays.asList(1), dict.getListOrDefault("Empty", Arrays.asList(1)));
    assertEquals(70, dict.getNumberOrDefault("StdHW", 5));
    assertEquals(5, dict.getNumberOrDefault("Missing", 5));
    assertTrue(dict.getBooleanValue("isFixedPitch"));
    assertFalse(dict.getBooleanValue("ForceBold"));
    // The integer 1 reads as true, while 0, the float 1.0 and a missing key all read as false.
    assertFalse(dict.getBooleanValue("Odd"));
    assertFalse(dict.getBooleanValue("Missing"));
  }
}
