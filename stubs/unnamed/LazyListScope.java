// Stands in for Compose foundation's LazyListScope: the items a lazy row's content declares, each with an optional key.
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class LazyListScope {
    final ArrayList<Object[]> items = new ArrayList<>();

    /** items(count, key, itemContent): itemContent(LazyItemScope, index, composer, changed). */
    public void items(int count, Function1 key, QuadFunction itemContent) {
        for (int i = 0; i < count; i++) {
            // A missing key gives the bare index here, where Compose wraps the index in its own
            // key type.
            items.add(new Object[] {key == null ? i : key.invoke(i), itemContent, i});
        }
    }
}
