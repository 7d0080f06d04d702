// Stands in for the default sizing of the scatter sets that saveable-state holders keep.
package unnamed;

public final class RegistryDefaults {
    public static final RegistryPolicy DEFAULT = new RegistryPolicy(RegistryConstants.DEFAULT_CAPACITY);

    private RegistryDefaults() {
    }
}
