/*
 * Paints with one packed long color: applyTo folds an alpha factor into that color and clears any
 * shader, and equality and hashing follow the color value alone.
 */
package unnamed;

import android.graphics.Shader;

public final class SolidFill extends Fill {
   public final long color;

   public SolidFill(long color) {
      this.color = color;
   }

   @Override
   public final void applyTo(float alpha, long size, PaintHolder paint) {
      // The paint's own alpha is reset to 1 because the requested alpha goes into the color
      // instead. Example: factor 0.5 on a color with alpha 0.8 gives a color alpha of 0.4.
      paint.setAlpha(1.0F);
      long color = this.color;
      // A factor of exactly 1 passes the color through unchanged, with no scaling.
      paint.setColor(alpha != 1.0F ? ColorMath.copy(ColorMath.alphaOf(color) * alpha, color) : color);
      // The shader is cleared only when one is set, so the solid color is what gets drawn.
      if ((Shader) paint.shader != null) {
         paint.setShader(null);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SolidFill) {
            long otherColor = ((SolidFill) other).color;
            int stability = ColorMath.stability;
            // Two fills are equal when PackedValues.equal accepts their raw packed longs.
            if (PackedValues.equal(this.color, otherColor)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int stability = ColorMath.stability;
      return Long.hashCode(this.color);
   }

   @Override
   public final String toString() {
      return Helpers.concat("SolidColor(value=", ColorMath.colorToString(this.color), ")");
   }
}
