package unnamed;

/**
 * Mutable set of four corner treatments, four CornerSize values and four EdgeTreatment values,
 * convertible to a ShapeAppearanceBuilder.
 */
public final class ShapeAppearanceHolder {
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

   /**
    * Defaults are a DefaultCornerTreatment per corner, a size of 0 per edge field and
    * EdgeTreatment(0) per treatment field.
    */
   public ShapeAppearanceHolder() {
      this.topLeftCorner = new DefaultCornerTreatment();
      this.topRightCorner = new DefaultCornerTreatment();
      this.bottomRightCorner = new DefaultCornerTreatment();
      this.bottomLeftCorner = new DefaultCornerTreatment();
      this.topEdge = new AbsoluteCornerSize(0.0F);
      this.rightEdge = new AbsoluteCornerSize(0.0F);
      this.bottomEdge = new AbsoluteCornerSize(0.0F);
      this.leftEdge = new AbsoluteCornerSize(0.0F);
      this.topLeftTreatment = new EdgeTreatment(0);
      this.topRightTreatment = new EdgeTreatment(0);
      this.bottomRightTreatment = new EdgeTreatment(0);
      this.bottomLeftTreatment = new EdgeTreatment(0);
   }

   /**
    * Copies references only, so the builder shares the same treatment and size objects as this
    * holder.
    */
   public final ShapeAppearanceBuilder toBuilder() {
      ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
      builder.topLeftCorner = this.topLeftCorner;
      builder.topRightCorner = this.topRightCorner;
      builder.bottomRightCorner = this.bottomRightCorner;
      builder.bottomLeftCorner = this.bottomLeftCorner;
      builder.topEdge = this.topEdge;
      builder.rightEdge = this.rightEdge;
      builder.bottomEdge = this.bottomEdge;
      builder.leftEdge = this.leftEdge;
      builder.topLeftTreatment = this.topLeftTreatment;
      builder.topRightTreatment = this.topRightTreatment;
      builder.bottomRightTreatment = this.bottomRightTreatment;
      builder.bottomLeftTreatment = this.bottomLeftTreatment;
      return builder;
   }

   // Leaves every field unset.
   public ShapeAppearanceHolder(int i) {
   }
}
