// Stands in for Material Components' ShapeAppearanceModel.Builder.
package unnamed;

public class ShapeAppearanceBuilder {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topEdge;
    public CornerSize rightEdge;
    public CornerSize bottomEdge;
    public CornerSize leftEdge;
    public EdgeTreatment topLeftTreatment;
    public EdgeTreatment topRightTreatment;
    public EdgeTreatment bottomRightTreatment;
    public EdgeTreatment bottomLeftTreatment;
}
