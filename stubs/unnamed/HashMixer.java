// Stands in for the compiled data-class hash step that folds a long field into the running hash.
package unnamed;

public final class HashMixer {
    private HashMixer() {
    }

    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
