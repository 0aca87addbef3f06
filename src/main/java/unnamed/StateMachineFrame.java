/*
 * Suspension frame with slots for values kept across suspensions of StateMachines.resume. On
 * resume it stores the result in input, sets the sign bit of resumeState and re-enters resume with
 * null arguments and this frame.
 */
package unnamed;

public final class StateMachineFrame extends ContinuationImpl {


    public int resumeState;

    public float progress;

    public boolean finished;

    public Object input;

    public Object result;

    public Token token;
    public Policy policy;

    public Object cache;
    public Object pending;
    public Object holder;
    public FrameBuffer frameBuffer;
    public Object previous;
    public Object owner;
    public Object extra;
    public Scope scope;
    public Object state;

    @Override
    public final Object invokeSuspend(Object result) {
        this.input = result;
        resumeState |= Integer.MIN_VALUE;
        return StateMachines.resume(null, null, null, null, null, null, null, this);
    }

    public StateMachineFrame(Continuation completion) {
        super(completion);
    }
}
