/*
 * Is the empty modifier: folding returns the initial value untouched, any() is false without
 * testing the predicate, and then() returns the other modifier as it is.
 */
package unnamed;

public final class NoOpModifier implements UiModifier {
   public static final NoOpModifier INSTANCE = new NoOpModifier();

   @Override
   public final Object foldIn(BinaryOperation operation, Object initial) {
      return initial;
   }

   @Override
   public final boolean any(Block predicate) {
      return false;
   }

   @Override
   public final UiModifier then(UiModifier other) {
      return other;
   }

   @Override
   public final String toString() {
      return "Modifier";
   }
}
