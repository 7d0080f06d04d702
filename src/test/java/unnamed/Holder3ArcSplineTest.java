/*
 * Checks that five coordinates split into three segments, with the odd last coordinate in a
 * segment of its own.
 */
package unnamed;

import static org.junit.Assert.*;
import org.junit.Test;

public class Holder3ArcSplineTest {
  @Test
  public void anOddLastCoordinateGetsATupleOfItsOwn() {
    // Each row pairs as (0,1), (2,3) and a lone 4. x1 and y1 come from the first row and x2 from
    // the second, so the last segment holds 4 and 14.
    float[][] pts = {{0, 1, 2, 3, 4}, {10, 11, 12, 13, 14}};
    ArcSegment[] tuples = ((ArcSegment[][]) new Holder3(new int[]{1}, new float[]{0, 1}, pts).value)[0];
    assertEquals(3, tuples.length);
    assertEquals(3f, tuples[1].y1, 0f);
    assertEquals(4f, tuples[2].x1, 0f);
    assertEquals(14f, tuples[2].x2, 0f);
  }
}
