/*
 * Modifier node whose resolve returns the node itself for any key.
 */
package unnamed;

public final class SelfNode extends ModifierNode implements OwnerAware {
    public OwnerSlot owner;

    @Override
    public final Object resolve(Object key) {
        return this;
    }
}
