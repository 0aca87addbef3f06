/*
 * Exposes a LifecycleRegistry through getRenderState for implementers to supply.
 */
package unnamed;

public interface LayoutSource {

    LifecycleRegistry getRenderState();
}
