package unnamed;

public abstract class Defaults {
    /**
     * Shared singletons: the default dispatcher and the IO dispatcher.
     */
    public static final DefaultDispatcher defaultSpec = DefaultDispatcher.INSTANCE;
    public static final IoDispatcher defaultInterpolator = IoDispatcher.INSTANCE;}
