// Stands in for the unchecked throw helper of fontbox's CFF font classes.
package unnamed;

public final class Unsupported {
    public static void raise(String message) {
        throw new IllegalStateException(message);
    }
}
