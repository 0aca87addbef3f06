/*
 * Holds one public AtomicInteger, starting at zero, that callers can share.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
    public final AtomicInteger counter = new AtomicInteger(0);
}
