/*
 * Predicate over the current and previous visibility phases: it is true only when both are
 * PostExit and the owner's transition is no longer active.
 */
package unnamed;

public final class PostExitCheck extends LambdaBase implements BinaryOperation {
    public final TransitionObserver owner;

    public PostExitCheck(TransitionObserver observer) {
        super(2);
        this.owner = observer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        VisibilityPhase currentState = (VisibilityPhase) p1;
        VisibilityPhase previousState = (VisibilityPhase) p2;
        return Boolean.valueOf(currentState == VisibilityPhase.PostExit && previousState == VisibilityPhase.PostExit && !this.owner.transition.active);
    }
}
