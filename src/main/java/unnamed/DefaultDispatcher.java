/*
 * Single shared dispatcher that passes each runnable to an xz pool, built once in the static block
 * from of2.c, of2.d, of2.e and of2.a. E returns this same dispatcher for any parallelism of at
 * least of2.c and leaves smaller values to md0. close always throws.
 */
package unnamed;

public final class DefaultDispatcher extends md0 {
    public static final DefaultDispatcher INSTANCE;
    public xz pool;

    static {
        int corePoolSize = of2.c;
        int maxPoolSize = of2.d;
        long idleWorkerKeepAliveNs = of2.e;
        String name = of2.a;
        DefaultDispatcher defaultDispatcher = new DefaultDispatcher();
        defaultDispatcher.pool = new xz(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, name);
        INSTANCE = defaultDispatcher;
    }

    @Override
    public final void C(oz context, Runnable runnable) {
        // context is not used; each runnable goes to pool with 6 as the third argument.
        xz.e(pool, runnable, 6);
    }

    @Override
    public final rz E(int parallelism) {
        wr.v(parallelism);
        if (parallelism >= of2.c) {
            return this;
        }
        return super.E(parallelism);
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
