/*
 * An abstract Resources subclass whose constructor passes null to the one-argument superclass
 * constructor.
 */
package unnamed;

import android.content.res.Resources;

public abstract class NullContextResources extends Resources {
   protected NullContextResources() {
      super(null);
   }
}
