/*
 * Coroutine that builds its body continuation from block at construction and starts it in onStart
 * by resuming the intercepted continuation with Unit. A failure during that start completes this
 * coroutine with the failure and is then rethrown.
 */
package unnamed;

public final class ScopedCoroutine extends LoggingExceptionHandler {
    public final Continuation scope;

    public ScopedCoroutine(CoroutineContextElement parentContext, BinaryOperation block) {
        super(parentContext, false);
        this.scope = CoroutineScopes.createCoroutine(this, this, block);
    }

    @Override
    public final void onStart() {

        Continuation scope = this.scope;

        try {
            DispatchedContinuations.resumeCancellable(CoroutineScopes.intercepted(scope), Unit.INSTANCE);
        } catch (Throwable throwable) {
            Throwable it;
            // A WrappingException is unwrapped, so both the Failure and the rethrow carry its
            // inner cause.
            if (throwable instanceof WrappingException) {
                it = ((WrappingException) throwable).wrapped;
            } else {
                it = throwable;
            }
            // Completing with Failure before rethrowing records the error on this coroutine, even
            // though the caller also receives it.
            resumeWith(new Failure(it));
            throw sneakyThrow(it);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
