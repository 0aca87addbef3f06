/*
 * Holds the shared default and I/O dispatcher singletons so callers reuse one instance of each.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
    public static final IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;}
