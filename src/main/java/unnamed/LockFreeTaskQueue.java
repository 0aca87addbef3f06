/*
 * Multi-threaded FIFO of Runnables built from a chain of QueueCore segments, with a volatile
 * cursor to the current core read and swapped through Unsafe at cursorOffset. addLast,
 * removeFirstOrNull and close each work on the current core. When that core reports it can no
 * longer serve the call, they swing the cursor to cur.next() by compare-and-swap and retry on the
 * new core. size reads the current core's packed state word without locking.
 */
package unnamed;

public class LockFreeTaskQueue {

    private volatile Object _cur$volatile;

    public LockFreeTaskQueue() {

        this._cur$volatile = new QueueCore(8, false);
    }

    public final int size() {

        QueueCore cur = this.getCur();

        cur.getClass();
        long state = UnsafeAccess.UNSAFE.getLongVolatile(cur, QueueCore.STATE_OFFSET);

        // The head index sits in the low 30 bits and the tail in bits 30 to 59, and the masked
        // difference survives wraparound; e.g. head 0x3ffffffe and tail 2 give 4.
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (0x3fffffffL & state);
    }

    public final boolean addLast(Runnable element) {
        QueueCore cur;
        do {
            cur = this.getCur();

            int addResult = cur.addLast(element);
            if (addResult == 0) {
                return true;
            }
            // A result of 1 advances to the next core, 2 is reported as false, and any other
            // non-zero code retries against whatever core the cursor now holds.
            if (addResult != 1) {
                if (addResult == 2) {
                    return false;
                }
                continue;
            }

            QueueCore next = cur.next();
            // Stops once this thread swings the cursor or sees that another thread already moved
            // it off cur, so concurrent callers advance it only once.
            do ; while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, cursorOffset, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset) == cur);

        } while (true);
    }

    public final Object removeFirstOrNull() {
        QueueCore cur;
        do {
            cur = this.getCur();

            Object result = cur.removeFirstOrNull();
            if (result != QueueCore.REMOVED) {
                return result;
            }

            QueueCore next = cur.next();
            do ; while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, cursorOffset, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset) == cur);

        } while (true);
    }

    public final void close() {
        QueueCore cur;
        do {
            cur = this.getCur();

            if (cur.close()) {
                return;
            }

            QueueCore next = cur.next();
            do ; while (!UnsafeAccess.UNSAFE.compareAndSwapObject(this, cursorOffset, cur, next) && UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset) == cur);

        } while (true);
    }

    private final QueueCore getCur() {
        return (QueueCore) UnsafeAccess.UNSAFE.getObjectVolatile(this, cursorOffset);
    }

    static {
        try {
            // Offset of _cur$volatile, used by getCur and every compare-and-swap on the cursor; a
            // reflection failure is rethrown unchecked from class initialization.
            cursorOffset = UnsafeAccess.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final long cursorOffset;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
