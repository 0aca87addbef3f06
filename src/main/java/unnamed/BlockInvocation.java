/*
 * Captures sixteen values at construction and, each time g is called with a composer and an
 * Integer, forwards them all with that composer to ii2.b, then returns jo2.a. The Integer is only
 * null-checked through getClass, and its value is not used. start has its low bit set before both
 * start and end go through js.a0.
 */
package unnamed;

public final class BlockInvocation implements rl0 {
    public final String name;
    public final db1 source;
    public final long offset;
    public final long limit;
    public final tk0 policy;
    public final long timeout;
    public final pf2 limiter;
    public final long budget;
    public final int maxSize;
    public final boolean flag;
    public final int retries;
    public final int level;
    public final aj2 request;
    public final int start;
    public final int end;
    public final int mode;

    public BlockInvocation(String name, db1 source, long offset, long limit, tk0 policy, long timeout, pf2 limiter, long budget, int maxSize, boolean flag, int retries, int level, aj2 request,
            int start, int end, int mode) {
        this.name = name;
        this.source = source;
        this.offset = offset;
        this.limit = limit;
        this.policy = policy;
        this.timeout = timeout;
        this.limiter = limiter;
        this.budget = budget;
        this.maxSize = maxSize;
        this.flag = flag;
        this.retries = retries;
        this.level = level;
        this.request = request;
        this.start = start;
        this.end = end;
        this.mode = mode;
    }

    @Override
    public final Object g(Object composer, Object flags) {
        // The composer must be a km0, otherwise the cast throws ClassCastException.
        km0 comp = (km0) composer;
        ((Integer) flags).getClass();
        // Example: start 4 becomes 5 before js.a0, while start 5 stays 5.
        int startFlags = js.a0(start | 1);
        int endFlags = js.a0(end);
        ii2.b(name, source, offset, limit, policy, timeout, limiter, budget, maxSize, this.flag, retries, level, request, comp, startFlags, endFlags, mode);
        return jo2.a;
    }
}
