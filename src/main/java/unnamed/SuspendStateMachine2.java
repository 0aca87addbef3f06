/*
 * A continuation frame for StateMachineOwner. r stores the resumed result in argument, sets the
 * sign bit of label, and re-enters runStateMachine with this frame.
 */
package unnamed;

public final class SuspendStateMachine2 extends ry {
    public StateSlot slot;
    public Object argument;
    public int label;
    public final StateMachineOwner owner;

    public SuspendStateMachine2(StateMachineOwner stateMachineOwner, ry continuation) {
        super(continuation);
        this.owner = stateMachineOwner;
    }

    @Override
    public final Object r(Object result) {
        this.argument = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStateMachine(this);
    }
}
