/*
 * Resets the position state of an f92 value: after calling F() it zeroes t, i, j and o and sets u
 * to n() minus h. It first reports an error through aw.a when n is nonzero.
 */
package unnamed;

public final class BufferResetOperation extends fm1 {
   public static final BufferResetOperation DEFAULT = new BufferResetOperation(0, 0, 3);

   @Override
   public final void a(fm0 owner, rf context, f92 value, my1 reader, gm1 writer) {
      if(value.n != 0) {
         aw.a("Cannot reset when inserting");
      }

      value.F();
      value.t = 0;
      value.u = value.n() - value.h;
      value.i = 0;
      value.j = 0;
      value.o = 0;
   }

   public BufferResetOperation(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }
}
