// Stands in for Material Components' ShapeAppearanceModel.Builder.
package unnamed;

/**
 * Only public fields here, while the real Builder offers setters and build().
 */
public class ShapeAppearanceBuilder {
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerTreatment bottomRightCorner;
    public CornerTreatment bottomLeftCorner;
    public CornerSize topLeftCornerSize;
    public CornerSize topRightCornerSize;
    public CornerSize bottomRightCornerSize;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment topEdge;
    public EdgeTreatment rightEdge;
    public EdgeTreatment bottomEdge;
    public EdgeTreatment leftEdge;
}
