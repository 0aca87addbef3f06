/*
 * Pairs a coroutine context element with a Throwable. Lookups, folds, additions and key removals
 * all go straight to the delegate, while failure is only stored alongside it.
 */
package unnamed;

public final class ExceptionalContext implements CoroutineContextElement {

    public final CoroutineContextElement delegate;
    public final Throwable failure;

    public ExceptionalContext(CoroutineContextElement delegate, Throwable failure) {

        this.delegate = delegate;
        this.failure = failure;
    }

    @Override
    public final CoroutineElement get(CoroutineKey key) {
        return this.delegate.get(key);
    }

    @Override
    public final Object fold(BinaryOperation operation, Object initial) {
        return this.delegate.fold(operation, initial);
    }

    /**
     * The combined context comes from the delegate alone, so the returned element no longer
     * carries this wrapper or its failure.
     */
    @Override
    public final CoroutineContextElement plus(CoroutineContextElement context) {
        return this.delegate.plus(context);
    }

    @Override
    public final CoroutineContextElement minusKey(CoroutineKey key) {
        return this.delegate.minusKey(key);
    }
}
