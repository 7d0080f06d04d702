// Stands in for a library key's metadata (a type the key only carries).
package unnamed;

public final class KeyMetadata {
}
