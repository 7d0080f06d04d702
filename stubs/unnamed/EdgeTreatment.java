// Stands in for Material Components' EdgeTreatment, the shape of one edge (a straight edge).
package unnamed;

public class EdgeTreatment {
    public final int kind;

    public EdgeTreatment(int kind) {
        this.kind = kind;
    }
}
