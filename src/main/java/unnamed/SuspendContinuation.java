/*
 * Frame for resuming owner.k: r stores the result, sets label's sign bit, and calls owner.k again
 * with this frame, returning whatever it returns.
 */
package unnamed;

public final class SuspendContinuation extends ry {
    public Object result;
    public int label;
    public Object pending;
    public final hi0 owner;

    public SuspendContinuation(hi0 owner, qy completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.k(null, this);
    }
}
