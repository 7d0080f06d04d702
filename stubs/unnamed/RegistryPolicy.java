// Stands in for the sizing a new scatter set of a saveable-state holder starts from.
package unnamed;

public final class RegistryPolicy {
    public final int capacity;

    public RegistryPolicy(int capacity) {
        this.capacity = capacity;
    }
}
