// Stands in for a bag of library helpers under one merged name (here Guava-style argument checks used by TFLite support).
package unnamed;

public final class FocusSearch {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /** Note the order: the message comes first, then the condition. */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
