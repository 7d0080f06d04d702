// Stands in for fontbox's AFM Ligature (the parser keeps only that a ligature was listed).
package unnamed;

public class Ligature {
    /** kind is the merged class's selector; a ligature has one kind. */
    public Ligature(int kind) {
    }
}
