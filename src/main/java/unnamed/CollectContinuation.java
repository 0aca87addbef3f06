/*
 * Holds the state of a suspended collect call, namely its source, collector, started flag, result
 * and resume label. On resumption it stores the result, marks the label, and re-enters
 * FlowOps.collectInternal with itself.
 */
package unnamed;

public final class CollectContinuation extends ContinuationImpl {
    public FlowSource source;
    public CollectorSink collector;
    public boolean started;
    public Object result;
    public int label;

    public CollectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit flags that the suspended call is being resumed.
        this.label |= 0x80000000;
        return FlowOps.collectInternal(null, false, null, this);
    }
}
