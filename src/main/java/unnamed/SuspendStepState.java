/*
 * Continuation frame for StepOwner.runStep that stores the resumed result, sets the sign bit of
 * label and re-enters runStep with itself.
 */
package unnamed;

public final class SuspendStepState extends ry {
    public final StepOwner owner;
    public Object result;
    public int label;

    public SuspendStepState(StepOwner owner, ry completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.runStep(this);
    }
}
