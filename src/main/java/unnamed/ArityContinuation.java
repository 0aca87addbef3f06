/*
 * Holds a fixed arity on a continuation subclass and returns it from c(); toString uses gy1.a when
 * f is null, otherwise the inherited text.
 */
package unnamed;

public abstract class ArityContinuation extends pz1 implements bm0 {
    public final int g;

    @Override // unnamed.bm0
    public final int c() {
        return this.g;
    }

    public ArityContinuation(int arity, qy continuation) {
        super(continuation);
        this.g = arity;
    }

    @Override
    public final String toString() {
        if (f == null) {
            fy1.a.getClass();
            return gy1.a(this);
        }
        return super.toString();
    }
}
