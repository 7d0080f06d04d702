// Stands in for one of the image loader's decoder factories: the one that is handed the loader's component registry.
package unnamed;

public final class RegistryAwareDecoder {
    public final ComponentRegistry registry;

    public RegistryAwareDecoder(ComponentRegistry registry) {
        this.registry = registry;
    }
}
