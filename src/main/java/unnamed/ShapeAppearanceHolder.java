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
      ShapeAppearanceBuilder sab = new ShapeAppearanceBuilder();
      sab.topLeftCorner = this.topLeftCorner;
      sab.topRightCorner = this.topRightCorner;
      sab.bottomRightCorner = this.bottomRightCorner;
      sab.bottomLeftCorner = this.bottomLeftCorner;
      sab.topEdge = this.topEdge;
      sab.rightEdge = this.rightEdge;
      sab.bottomEdge = this.bottomEdge;
      sab.leftEdge = this.leftEdge;
      sab.topLeftTreatment = this.topLeftTreatment;
      sab.topRightTreatment = this.topRightTreatment;
      sab.bottomRightTreatment = this.bottomRightTreatment;
      sab.bottomLeftTreatment = this.bottomLeftTreatment;
      return sab;
   }

   // Leaves every field unset.
   public ShapeAppearanceHolder(int i) {
   }
}
