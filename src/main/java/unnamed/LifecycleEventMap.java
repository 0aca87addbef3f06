/*
 * Maps lifecycle event ordinals to switch case numbers: ON_START 1, ON_STOP 2, ON_DESTROY 3, and
 * every other event 0.
 */
package unnamed;

public abstract class LifecycleEventMap {
    public static final int WhenMappings[] = new int[LifecycleEvent.values().length];

    static {
        WhenMappings[LifecycleEvent.ON_START.ordinal()] = 1;
        WhenMappings[LifecycleEvent.ON_STOP.ordinal()] = 2;
        WhenMappings[LifecycleEvent.ON_DESTROY.ordinal()] = 3;
    }
}
