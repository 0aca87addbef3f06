package unnamed;

public final class MinTracker {
    public LifecycleState minimum;
    public x41 delegate;

    /**
     * While `delegate.k` runs, `minimum` holds the lower of its old value and the event's target
     * state. Afterwards it equals the target state.
     */
    public final void updateMinimum(LayoutSource layoutSource, LifecycleEvent event) {
        LifecycleState lifecycleState2 = event.getTargetState();
        LifecycleState lifecycleState = this.minimum;
        if (lifecycleState2.compareTo(lifecycleState) < 0) {
            lifecycleState = lifecycleState2;
        }
        this.minimum = lifecycleState;
        this.delegate.k(layoutSource, event);
        this.minimum = lifecycleState2;
    }
}
