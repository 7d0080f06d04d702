/*
 * Wraps list, options and metadata as a map key. Equality uses the whole KeyParts, while the hash
 * uses only its parts field.
 */
package unnamed;

import java.util.ArrayList;

public final class DocumentKey {
    public final KeyParts key;

    public DocumentKey(ArrayList list, KeyOptions options, KeyMetadata metadata) {
        this.key = new KeyParts(list, options, metadata);
    }


    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DocumentKey)) {
            return false;
        }
        return key.equals(((DocumentKey) obj).key);
    }

    @Override
    public final int hashCode() {
        return key.parts.hashCode();
    }
}
