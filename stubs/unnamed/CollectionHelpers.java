// Stands in for kotlin-stdlib's zip where the files read each pair's first and second as ValuePair fields.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static List<ValuePair> zip(List<?> first, List<?> second) {
        return CollectionsKt.zip(first, second, ValuePair::new);
    }
}
