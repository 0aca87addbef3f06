/*
 * Creates one DefaultConfig and one DefaultRegistry at class load and shares them as static
 * fields.
 */
package unnamed;

public abstract class DefaultInstances {
    public static final DefaultConfig DEFAULT_CONFIG;
    public static final DefaultRegistry DEFAULT_REGISTRY;
    static {
        DEFAULT_CONFIG = new DefaultConfig();
        DEFAULT_REGISTRY = new DefaultRegistry();
    }
}
