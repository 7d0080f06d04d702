// Stands in for Compose text's TransformedText as MiscUtilsKt reads it: the offset mapping between the original and the shown text.
package unnamed;

/**
 * Holds no text here; Compose's TransformedText also carries the shown text.
 */
public final class TransformedTextInfo {
    public final IntMapping offsetMapping;

    public TransformedTextInfo(IntMapping offsetMapping) {
        this.offsetMapping = offsetMapping;
    }
}
