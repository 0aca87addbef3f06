/*
 * Continuation frame for StateMachine.execute: its fields keep values across suspension. r resumes
 * by storing the result and calling execute again with this frame.
 */
package unnamed;

public final class SuspendCallState extends ry {
    public final StateMachine owner;
    public eb2 savedState;
    public bu savedContext;
    public bs0 savedSource;
    public Object savedItem;
    public jm1 savedTarget;
    public e3 savedHandle;
    public int savedIndex;
    public Object result;
    public int label;

    public SuspendCallState(StateMachine owner, ry completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Only the sign bit changes and the lower 31 bits stay; e.g. label 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, null, null, null, null, this);
    }
}
