/*
 * Operation that reads a count from integer slot 0 and calls applier.skipNode that many times; a
 * zero or negative count skips nothing.
 */
package unnamed;

public final class SkipNodesOp extends FallbackBase {

    public static final SkipNodesOp INSTANCE = new SkipNodesOp(1, 0, 2);

    public SkipNodesOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void apply(FallbackContext ctx, NodeApplier applier, SlotStore slots,
                            Scope rememberManager, Extras extras) {
        int n = ctx.intAt(0);
        for (int i = 0; i < n; i++) {
            applier.skipNode();
        }
    }
}
