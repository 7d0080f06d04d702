// Stands in for Material Components' CornerTreatment, the shape of one corner.
package unnamed;

public class CornerTreatment {
}
