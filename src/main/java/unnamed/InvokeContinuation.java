/*
 * Suspension frame for TimedAction.perform: on resume it records the result, marks stateBits and
 * calls perform again with this frame as the continuation.
 */
package unnamed;

public final class InvokeContinuation extends ContinuationImpl {
    public final TimedAction source;

    public long savedLong;
    public Object lastValue;

    public InvokeContinuation(TimedAction source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    public int stateBits;
    @Override
    public final Object invokeSuspend(Object result) {

        this.lastValue = result;
        // Integer.MIN_VALUE sets only the sign bit, so the lower state bits are kept.
        this.stateBits |= Integer.MIN_VALUE;
        return this.source.perform(0L, null, this);
    }
}
