/*
 * Checks that a Holder3 of kind 1 holds a composite factory that tries SimpleInfoFactory.INSTANCE
 * first and Holder3.DEFAULT_FACTORY second.
 */
package unnamed;

import static org.junit.Assert.*;
import org.junit.Test;

public class Holder3TypeTableTest {
  @Test
  public void kindOneFallsBackToTheDefaultFactory() {
    CompositeInfoFactory composite = (CompositeInfoFactory) new Holder3(1).value;
    assertSame(SimpleInfoFactory.INSTANCE, composite.factories[0]);
    assertSame(Holder3.DEFAULT_FACTORY, composite.factories[1]);
  }
}
