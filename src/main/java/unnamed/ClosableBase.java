/*
 * Closeable dispatcher base whose class initialization reads DispatcherBase.KEY.
 */
package unnamed;

import java.io.Closeable;

public abstract class ClosableBase extends DispatcherBase implements Closeable, AutoCloseable {
    static {
        DispatcherBase.KEY.getClass();
    }
}
