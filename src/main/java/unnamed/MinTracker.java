/*
 * While the delegate handles an event, minimum holds the lower of the previous minimum and the
 * event's target state, and afterwards it is set to that target state.
 */
package unnamed;

public final class MinTracker {
    public LifecycleState minimum;
    public x41 delegate;

    public final void updateMinimum(LayoutSource layoutSource, LifecycleEvent event) {
        LifecycleState targetState = event.getTargetState();
        LifecycleState lowest = this.minimum;
        if (targetState.compareTo(lowest) < 0) {
            lowest = targetState;
        }
        this.minimum = lowest;
        this.delegate.k(layoutSource, event);
        this.minimum = targetState;
    }
}
