// Stands in for the Compose runtime's SnapshotStateObserver.ObservedScopeMap: which scopes read which values, and the scopes that a change invalidated.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObservedScope {
    public final FlatSet invalidated;
    public final Function1<Object, Unit> onChanged;
    private final Map<Object, List<Object>> readers = new HashMap<>();

    public ObservedScope(Function1<Object, Unit> onChanged, int capacity) {
        this.onChanged = onChanged;
        this.invalidated = new FlatSet(capacity);
    }

    /** Records that scope read value. */
    public void observe(Object value, Object scope) {
        readers.computeIfAbsent(value, k -> new ArrayList<>()).add(scope);
    }

    /** Marks the scopes that read any changed value; true if there was one. */
    public boolean recordInvalidation(Set<?> changed) {
        boolean any = false;
        // Only direct readers are marked; Compose also follows derived states that depend on
        // changed values.
        for (Object value : changed) {
            List<Object> scopes = readers.get(value);
            if (scopes != null) {
                for (Object scope : scopes) {
                    invalidated.add(scope);
                    any = true;
                }
            }
        }
        return any;
    }
}
