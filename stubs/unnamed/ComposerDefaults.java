// Stands in for the Compose runtime's Composer.Empty: what rememberedValue returns where nothing is remembered yet.
package unnamed;

public final class ComposerDefaults {
    public static final ComposerDefaults EMPTY = new ComposerDefaults();

    private ComposerDefaults() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
