// Stands in for kotlin-stdlib helpers (Intrinsics, CollectionsKt, PreconditionsKt) and androidx.core's bundleOf, as the files call them.
package unnamed;

import android.os.Bundle;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

public final class Strings {
    private Strings() {
    }

    public static Void error(String message) {
        throw new IllegalStateException(message);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isEqual(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean sameValue(Object value, int number) {
        return value instanceof Integer && (Integer) value == number;
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return elements.length == 0 ? CollectionsKt.emptyList() : Arrays.asList(elements);
    }

    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    public static ListBuilder newListBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static List buildList(ListBuilder builder) {
        return builder.build();
    }

    public static Void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** A bundle of the pairs' keys and values; a value of a type a bundle cannot hold is refused. */
    public static Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // Unlike androidx.core's bundleOf, which puts each type with its own putter (putInt,
            // putString, putParcelable and so on), here every Serializable value and null goes
            // through putSerializable, and a Parcelable that is not Serializable is refused.
            if (value == null || value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }
}
