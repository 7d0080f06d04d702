// Stands in for the collection library's default scatter-set capacity, read when a saveable-state holder is made.
package unnamed;

public final class RegistryConstants {
    public static final int DEFAULT_CAPACITY = 6;

    private RegistryConstants() {
    }
}
