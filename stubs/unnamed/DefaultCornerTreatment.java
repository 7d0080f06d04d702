// Stands in for Material Components' default (rounded) corner treatment.
package unnamed;

public class DefaultCornerTreatment extends CornerTreatment {
}
