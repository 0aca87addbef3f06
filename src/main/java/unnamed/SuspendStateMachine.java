package unnamed;

public final class SuspendStateMachine extends ry {
    public int label;
    public Object result;
    public final AccountRepository owner;

    public SuspendStateMachine(AccountRepository accountRepository, ry continuation) {
        super(continuation);
        this.owner = accountRepository;
    }
    @Override
    public final Object r(Object result) {
        // Stores the resumed result, flags the resume and re-enters the suspending call
        this.result = result;
        // OR-ing in the sign bit leaves the low bits intact, so the stored resume point survives
        // the flag.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchFeed(null, null, null, this);
    }
}
