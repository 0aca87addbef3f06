/*
 * Suspension frame for SuspendSource.collect: on resume it records the value, sets the sign bit of
 * label and calls collect again with this frame and a null first argument.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final SuspendSource owner;

    public ResumeContinuation(SuspendSource source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        this.result = p1;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
