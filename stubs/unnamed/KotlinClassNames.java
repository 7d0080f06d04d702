// Stands in for kotlin-stdlib's ClassReference name tables (Java class name to Kotlin name), handing on to kotlin's own ClassReference.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class KotlinClassNames {
    private static final Map<String, Class<?>> PRIMITIVES = new HashMap<>();

    static {
        for (Class<?> type : new Class<?>[]{boolean.class, byte.class, char.class, short.class, int.class, long.class, float.class, double.class, void.class}) {
            PRIMITIVES.put(type.getName(), type);
        }
    }

    private KotlinClassNames() {
    }

    /** The Kotlin qualified name of the named class ("int" gives "kotlin.Int"), its canonical name if it has none, or null if no such class. */
    public static String kotlinQualifiedName(String javaName) {
        Class<?> type = classNamed(javaName);
        return type == null ? null : kotlin.jvm.internal.ClassReference.Companion.getClassQualifiedName(type);
    }

    /** The Kotlin simple name of the named class ("int" gives "Int"), its simple name if it has none, or null if no such class. */
    public static String kotlinSimpleName(String javaName) {
        Class<?> type = classNamed(javaName);
        return type == null ? null : kotlin.jvm.internal.ClassReference.Companion.getClassSimpleName(type);
    }

    private static Class<?> classNamed(String javaName) {
        Class<?> primitive = PRIMITIVES.get(javaName);
        if (primitive != null) {
            return primitive;
        }
        try {
            return Class.forName(javaName, false, KotlinClassNames.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
