// Stands in for Compose UI's FontWeight: a weight from 1 to 1000.
package unnamed;

public final class FontWeight {
    /** FontWeight.Medium. */
    public static final FontWeight Medium = new FontWeight(500);
    public static final FontWeight Bold = new FontWeight(700);

    public final int weight;

    /**
     * Any weight is accepted here, unlike Compose's FontWeight, which rejects one outside 1 to
     * 1000.
     */
    public FontWeight(int weight) {
        this.weight = weight;
    }
}
