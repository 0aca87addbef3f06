/*
 * Registers the node with the coordinator's registry on attach and unregisters it on detach;
 * coordinator must be set before attach.
 */
package unnamed;

public final class LifecycleModifierNode extends ModifierNode implements LifecycleAwareNode {
    public NodeRegistryHolder coordinator;

    @Override
    public void onAttach() {
        coordinator.registry.register(this);
    }

    @Override
    public void onDetach() {
        coordinator.registry.unregister(this);
    }
}
