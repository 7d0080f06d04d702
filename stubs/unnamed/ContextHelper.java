// Stands in for AndroidX Activity's ContextAwareHelper: the context while the activity has one.
package unnamed;

import android.content.Context;

public class ContextHelper {
    public Context context;
}
