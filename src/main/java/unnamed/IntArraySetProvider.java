/*
 * Hands out StaticCache's set of int arrays through a static accessor.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySetProvider {
   public static Set<int[]> getIntArraySets() {
      return StaticCache.intArraySets();
   }
}
