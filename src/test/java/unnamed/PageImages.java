/*
 * Builds test bitmaps: a light quadrilateral on a dark background, saves them as PNG files, turns
 * flat coordinate arrays into PointF lists, and checks a detected list of four corners against
 * expected values within a tolerance.
 */
package unnamed;

import android.graphics.*;
import java.io.*;
import java.util.*;
import static org.junit.Assert.*;

/** Test pictures: a light page (a filled quadrilateral) on a dark background. */
final class PageImages {
  static final int DARK = Color.rgb(40, 45, 50);
  static final int LIGHT = Color.rgb(235, 235, 230);

  /** corners: x, y pairs in 0..1, clockwise from top-left */
  static Bitmap page(int width, int height, float... corners) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(DARK);
    Path path = new Path();
    // Corners are fractions, so they are scaled by the bitmap size; for example, x 0.5 on an
    // 800-wide bitmap lands at 400.
    path.moveTo(corners[0] * width, corners[1] * height);
    for (int i = 2; i < corners.length; i += 2) {
      path.lineTo(corners[i] * width, corners[i + 1] * height);
    }
    path.close();
    Paint paint = new Paint();
    paint.setColor(LIGHT);
    // A new Paint fills by default, so the whole quadrilateral becomes LIGHT.
    new Canvas(bitmap).drawPath(path, paint);
    return bitmap;
  }

  static File save(Bitmap bitmap, File file) throws IOException {
    try (OutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the saved pixels match the bitmap and the quality value has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file;
  }

  static List<PointF> points(float... xy) {
    List<PointF> points = new ArrayList<>();
    // The values are read in x, y pairs; an odd count would read past the end of the array.
    for (int i = 0; i < xy.length; i += 2) {
      points.add(new PointF(xy[i], xy[i + 1]));
    }
    return points;
  }

  /**
   * The expected values hold four x, y pairs in the same order as the actual points; any other
   * number of points fails at once.
   */
  static void assertCorners(float[] expected, List<?> actual, float tolerance) {
    assertEquals(4, actual.size());
    for (int i = 0; i < 4; i++) {
      PointF point = (PointF) actual.get(i);
      assertEquals(expected[2 * i], point.x, tolerance);
      assertEquals(expected[2 * i + 1], point.y, tolerance);
    }
  }
}
