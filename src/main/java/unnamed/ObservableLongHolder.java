package unnamed;

public final class ObservableLongHolder extends cb1 implements y91 {
   public nl0 changeCallback;
   public long colorValue;

   @Override
   public final boolean F0() {
      return true;
   }

   // Notifies the callback only when the reported value differs from the last one.
   @Override
   public final void c(long colorValue) {
      if(!zv0.a(this.colorValue, colorValue)) {
         this.changeCallback.h(new zv0(colorValue));
         // The value is stored after the callback runs, so if the callback throws, the next equal
         // value is reported again.
         this.colorValue = colorValue;
      }

   }
}
