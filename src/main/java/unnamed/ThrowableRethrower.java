/*
 * Suspend block that ignores its arguments and rethrows the stored throwable on every invoke,
 * checked ones included, without wrapping it.
 */
package unnamed;

public final class ThrowableRethrower implements SuspendBlock {
    public final Throwable throwable;

    public ThrowableRethrower(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object invoke(Object value, Resumable continuation) {
        // sneakyThrow never returns, so this outer throw is never reached; it only lets invoke
        // compile without a return.
        throw ThrowableRethrower.<RuntimeException>sneakyThrow(throwable);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
