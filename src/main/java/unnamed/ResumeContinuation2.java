/*
 * Suspension frame for FlingConnection.fling: on resume it stores the result in lastValue, sets
 * the sign bit of stateBits and calls fling again with zero arguments and this frame.
 */
package unnamed;

public final class ResumeContinuation2 extends ContinuationImpl {
    public long savedLong;
    public Object lastValue;
    public final FlingConnection flow;
    public int stateBits;

    public ResumeContinuation2(FlingConnection flow, ContinuationImpl completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        this.lastValue = it;
        this.stateBits |= Integer.MIN_VALUE;
        return this.flow.fling(0L, 0L, this);
    }
}
