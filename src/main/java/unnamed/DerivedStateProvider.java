package unnamed;

/**
 * Computes one of two derived flags from a transition model, chosen by kind.
 */
public final class DerivedStateProvider implements Producer {
    public final int kind;
    public final TransitionModel state;

    public DerivedStateProvider(TransitionModel source, int kind) {
        this.kind = kind;
        this.state = source;
    }

    @Override
    public final Object compute() {
        int kind = this.kind;
        TransitionModel source = this.state;
        switch (kind) {
            // True when target and current state differ, startTime is not Long.MIN_VALUE, or
            // seeking is set; seeking is read only when both earlier checks are false.
            case 0:
                return !NullSafe.equal(source.targetState.getValue(), source.currentState.current()) || source.startTime.readLong() != Long.MIN_VALUE || (Boolean) source.seeking.getValue();
            default:
                return source.isBusy();
        }
    }
}
