/*
 * Holds a shape's appearance as four corner treatments, four corner sizes and four edge
 * treatments, all public and mutable. toBuilder hands these same twelve values to a new
 * ShapeAppearanceBuilder.
 */
package unnamed;

public final class ShapeAppearanceHolder {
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

   /**
    * Defaults are a DefaultCornerTreatment per corner, a size of 0 per corner size and
    * EdgeTreatment(0) per edge.
    */
   public ShapeAppearanceHolder() {
      this.topLeftCorner = new DefaultCornerTreatment();
      this.topRightCorner = new DefaultCornerTreatment();
      this.bottomRightCorner = new DefaultCornerTreatment();
      this.bottomLeftCorner = new DefaultCornerTreatment();
      this.topLeftCornerSize = new AbsoluteCornerSize(0.0F);
      this.topRightCornerSize = new AbsoluteCornerSize(0.0F);
      this.bottomRightCornerSize = new AbsoluteCornerSize(0.0F);
      this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0F);
      this.topEdge = new EdgeTreatment(0);
      this.rightEdge = new EdgeTreatment(0);
      this.bottomEdge = new EdgeTreatment(0);
      this.leftEdge = new EdgeTreatment(0);
   }

   /**
    * Copies references, not objects, so the builder and this holder share the same treatment and
    * size instances; if the int constructor was used, the builder receives nulls.
    */
   public final ShapeAppearanceBuilder toBuilder() {
      ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
      builder.topLeftCorner = this.topLeftCorner;
      builder.topRightCorner = this.topRightCorner;
      builder.bottomRightCorner = this.bottomRightCorner;
      builder.bottomLeftCorner = this.bottomLeftCorner;
      builder.topLeftCornerSize = this.topLeftCornerSize;
      builder.topRightCornerSize = this.topRightCornerSize;
      builder.bottomRightCornerSize = this.bottomRightCornerSize;
      builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
      builder.topEdge = this.topEdge;
      builder.rightEdge = this.rightEdge;
      builder.bottomEdge = this.bottomEdge;
      builder.leftEdge = this.leftEdge;
      return builder;
   }

   // Leaves every field unset.
   public ShapeAppearanceHolder(int i) {
   }
}
