/*
 * Immutable rounded rectangle made of four float edges and four corner radii, each corner packed
 * into one long. Equality compares the edges with Float.compare and the corners with
 * CornerRadiusUtils.isSameCorner, and hashCode folds the same eight fields in the same order.
 * toString picks one of three layouts depending on whether all corners match and whether their x
 * and y halves agree.
 */
package unnamed;

public final class RoundRect {
   public final float bottom;
   /**
    * Corner radii are stored as packed longs, not floats; only CornerRadiusUtils and the unpacking
    * in toString interpret them.
    */
   public final long bottomLeftRadius;
   public final long bottomRightRadius;
   public final float left;
   public final float right;
   public final float top;
   public final long topLeftRadius;
   public final long topRightRadius;

   static {
      AppContainer.Component(0.0F, 0.0F, 0.0F, 0.0F, 0L);
   }

   public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
      this.topLeftRadius = topLeftRadius;
      this.topRightRadius = topRightRadius;
      this.bottomRightRadius = bottomRightRadius;
      this.bottomLeftRadius = bottomLeftRadius;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RoundRect)) {
         return false;
      } else {
         RoundRect rect = (RoundRect)other;
         // Float.compare treats NaN as equal to itself and 0.0F and -0.0F as different, unlike ==.
         if(Float.compare(this.left, rect.left) != 0) {
            return false;
         } else if(Float.compare(this.top, rect.top) != 0) {
            return false;
         } else if(Float.compare(this.right, rect.right) != 0) {
            return false;
         } else if(Float.compare(this.bottom, rect.bottom) != 0) {
            return false;
         } else if(!CornerRadiusUtils.isSameCorner(this.topLeftRadius, rect.topLeftRadius)) {
            return false;
         } else if(!CornerRadiusUtils.isSameCorner(this.topRightRadius, rect.topRightRadius)) {
            return false;
         } else {
            return !CornerRadiusUtils.isSameCorner(this.bottomRightRadius, rect.bottomRightRadius)?false:CornerRadiusUtils.isSameCorner(this.bottomLeftRadius, rect.bottomLeftRadius);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The left edge contributes Float.hashCode(left)*31, the middle six fields pass through
      // StringFormats with 31 as the factor, and bottomLeftRadius is added last with no
      // multiplier.
      int hash = Float.hashCode(this.left) * 31;
      hash = StringFormats.combineFloat(this.top, hash, 31);
      hash = StringFormats.combineFloat(this.right, hash, 31);
      hash = StringFormats.combineFloat(this.bottom, hash, 31);
      hash = StringFormats.combineLong(hash, 31, this.topLeftRadius);
      hash = StringFormats.combineLong(hash, 31, this.topRightRadius);
      hash = StringFormats.combineLong(hash, 31, this.bottomRightRadius);
      return hash + Long.hashCode(this.bottomLeftRadius);
   }

   @Override
   public final String toString() {
      String leftText = Colors.floatToString(this.left);
      String topText = Colors.floatToString(this.top);
      String rightText = Colors.floatToString(this.right);
      String bottomText = Colors.floatToString(this.bottom);
      // Edges are joined as left, top, right, bottom with a comma and space between them; for
      // example, edges 0, 0, 10, 20 appear as those four values in that order.
      String rect = StringFormats.joinToString(new StringBuilder().append(leftText).append(", ").append(topText).append(", ").append(rightText), ", ", bottomText);
      long topLeft = this.topLeftRadius;
      long topRight = this.topRightRadius;
      boolean sameTop = CornerRadiusUtils.isSameCorner(topLeft, topRight);
      long bottomRight = this.bottomRightRadius;
      long bottomLeft = this.bottomLeftRadius;
      // The single-radius layouts apply only when top-left equals top-right, top-right equals
      // bottom-right and bottom-right equals bottom-left.
      if(sameTop && CornerRadiusUtils.isSameCorner(topRight, bottomRight) && CornerRadiusUtils.isSameCorner(bottomRight, bottomLeft)) {
         // all corners alike: the packed long holds x in the high and y in the low 32 bits
         int xBits = (int)(topLeft >> 32);
         float x = Float.intBitsToFloat(xBits);
         int yBits = (int)(topLeft & 0xffffffffL);
         // Equal halves print one radius value; for example, a corner with x 4 and y 4 prints a
         // single value, while x 4 and y 6 falls through to separate x= and y= fields.
         if(x == Float.intBitsToFloat(yBits)) {
            return StringConcat.concat("RoundRect(rect=", rect, ", radius=", Colors.floatToString(Float.intBitsToFloat(xBits)), ")");
         }
         String xText = Colors.floatToString(Float.intBitsToFloat(xBits));
         String yText = Colors.floatToString(Float.intBitsToFloat(yBits));
         return StringFormats.joinToString(StringFormats.startBuilder("RoundRect(rect=", rect, ", x=", xText, ", y="), yText, ")");
      }

      // The corners differ, so each is printed on its own through cornerToString, clockwise from
      // top-left.
      String topLeftText = CornerRadiusUtils.cornerToString(topLeft);
      String topRightText = CornerRadiusUtils.cornerToString(topRight);
      String bottomRightText = CornerRadiusUtils.cornerToString(bottomRight);
      String bottomLeftText = CornerRadiusUtils.cornerToString(bottomLeft);
      StringBuilder builder = StringFormats.startBuilder("RoundRect(rect=", rect, ", topLeft=", topLeftText, ", topRight=");
      StringFormats.appendBuilder(builder, topRightText, ", bottomRight=", bottomRightText, ", bottomLeft=");
      return StringFormats.joinToString(builder, bottomLeftText, ")");
   }
}
