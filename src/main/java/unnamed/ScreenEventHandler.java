/*
 * Three callbacks, chosen by variant, that wire a layout node into a SubcomposeHost. Variant 0
 * attaches or reuses the node's slot state and stores it on the host. Variant 1 sets that state's
 * parent composition, and variant 2 installs a measure policy built from it. Variants 1 and 2 read
 * the state through requireState, which variant 0 calls right after storing layoutState.
 */
package unnamed;

public final class ScreenEventHandler implements BinaryOperation {
    public final int variant;
    public final SubcomposeHost owner;

    public ScreenEventHandler(SubcomposeHost owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object nodeArg, Object valueArg) {
        int kind = this.variant;
        Unit result = Unit.INSTANCE;
        SubcomposeHost host = this.owner;
        switch (kind) {
            case 0: {
                SlotPolicy policy = host.slotPolicy;
                ViewNode node = (ViewNode) nodeArg;
                SlotLayoutState state = node.subcomposeState;
                // A node keeps one SlotLayoutState across calls, created only the first time.
                if (state == null) {
                    state = new SlotLayoutState(node, policy);
                    node.subcomposeState = state;
                }

                host.layoutState = state;
                host.requireState().prepare();
                SlotLayoutState current = host.requireState();
                // A reused state may still carry an older policy; replacing it releases slots for
                // reuse and asks the root to remeasure, so the new policy takes effect.
                if (current.policy != policy) {
                    current.policy = policy;
                    current.reuseSlots(false);
                    ViewNode.requestRemeasure(current.root, false, 7);
                }

                return result;
            }
            case 1: {
                host.requireState().composition = (ParentContext) valueArg;
                return result;
            }
            default: {
                ViewNode node = (ViewNode) nodeArg;
                BinaryOperation content = (BinaryOperation) valueArg;
                SlotLayoutState state = host.requireState();
                String label = state.label;
                node.setMeasurePolicy(new SlotMeasurePolicy(state, content, label));
                return result;
            }
        }
    }
}
