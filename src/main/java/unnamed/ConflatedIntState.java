/*
 * Keeps an int in the ring buffer inherited from a82 and reads or changes its newest entry while
 * holding the lock on this object.
 */
package unnamed;

public final class ConflatedIntState extends a82 implements zb2 {
    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] buffer = this.m;
            // The index is reduced by masking with length - 1, which acts as a modulus only for
            // power-of-two buffer lengths.
            value = ((Number) buffer[(int) (n + (int) (o() + p - n) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void addValue(int value) {
        synchronized (this) {
            Object[] buffer = this.m;
            // The read of the newest value and the call to q happen under one lock, so other
            // synchronized callers can't slip in between.
            q(((Number) buffer[(int) (n + (int) (o() + p - n) - 1L) & buffer.length - 1]).intValue() + value);
        }
    }

    public ConflatedIntState(int replay, int extraBufferCapacity, pm onBufferOverflow) {
        super(replay, extraBufferCapacity, onBufferOverflow);
    }
}
