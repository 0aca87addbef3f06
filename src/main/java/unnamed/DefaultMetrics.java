/*
 * Supplies fallback behaviour: both measuring methods return 0 whatever their arguments, and both
 * creation methods return a new cq2 built from 0L.
 */
package unnamed;

public interface DefaultMetrics {

    default long measureSpan(int index, long textSize, long availableSpace) {
        return 0;
    }

    default long getSpacing(int index, long textSize) {
        return 0;
    }

    default Object createPlaceable(long availableSpace, qy coroutineContext) {
        return new cq2(0L);
    }

    default Object createPlaceableFor(long availableSpace, long height, qy coroutineContext) {
        return new cq2(0L);
    }
}
