/*
 * Fallback operation that reads four objects from its context, resolves the block at slot 1
 * against the anchor at slot 2, then reports that movable content state could not be resolved and
 * calls CheckFailures.unreachable.
 */
package unnamed;

public final class MovableContentFallback extends FallbackBase {

    public static final MovableContentFallback INSTANCE = new MovableContentFallback(0, 4, 1);

    @Override
    public final void apply(FallbackContext ctx, NodeApplier applier, SlotStore slots,
                            Scope rememberManager, Extras extras) {
        MovableReference anchor = (MovableReference) ctx.objectAt(2);
        MovableReference to = (MovableReference) ctx.objectAt(3);
        MovableBlock block = (MovableBlock) ctx.objectAt(1);
        MovableScopes scopes = (MovableScopes) ctx.objectAt(0);

        block.resolve(anchor);
        RuntimeErrors.report("Could not resolve state for movable content");
        CheckFailures.unreachable();
    }

    public MovableContentFallback(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
