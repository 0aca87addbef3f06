/*
 * Adapts a two-argument callback to tn1.b. g unboxes both arguments as Integers and forwards them,
 * together with the stored ve argument, then returns jo2.a. Every mode value makes the same call.
 */
package unnamed;

public final class IntPairDispatcher implements rl0 {
   public final tn1 target;
   public final ve argument;
   public final int mode;

   public IntPairDispatcher(tn1 target, ve argument, int mode) {
      this.mode = mode;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object g(Object boxedFirst, Object boxedSecond) {
      int mode = this.mode;
      jo2 unit = jo2.a;
      ve argument = this.argument;
      tn1 target = this.target;
      // A non-Integer argument throws ClassCastException here, and a null one throws
      // NullPointerException on unboxing.
      int first = (Integer)boxedFirst;
      int second = (Integer)boxedSecond;
      switch(mode) {
         case 0:
            target.b(argument, first, second);
            return unit;
         default:
            target.b(argument, first, second);
            return unit;
      }
   }
}
