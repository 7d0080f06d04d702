// Stands in for the Compose runtime's RememberManager: what a pass remembered and the side effects it queued.
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class RememberManager {
    public final ArrayList<RememberObserverHolder> remembering = new ArrayList<>();
    public final ArrayList<Function0<?>> sideEffects = new ArrayList<>();
}
