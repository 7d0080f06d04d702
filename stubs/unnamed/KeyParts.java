// Stands in for a library key's parts: a list with its options and metadata, equal by value.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class KeyParts {
    public final ArrayList parts;
    public final KeyOptions options;
    public final KeyMetadata metadata;

    public KeyParts(ArrayList parts, KeyOptions options, KeyMetadata metadata) {
        this.parts = parts;
        this.options = options;
        this.metadata = metadata;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyParts)) {
            return false;
        }
        KeyParts that = (KeyParts) other;
        return Objects.equals(parts, that.parts) && Objects.equals(options, that.options) && Objects.equals(metadata, that.metadata);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(parts);
    }
}
