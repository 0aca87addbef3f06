/*
 * Accumulates SlotItem entries in one IntervalList that getSlots exposes; the constructor hands
 * the new holder to a caller block, which adds entries through addSlot or the static
 * registerItem$default helper.
 */
package unnamed;

public final class ComposeLayoutHolder extends SlotContainer {
    public final IntervalList slots = new IntervalList();

    public ComposeLayoutHolder(Block block) {
        // The slots field is already initialized at this point, so the block can add entries while
        // the holder is still being constructed.
        block.invoke(this);
    }

    public final void addSlot(int slotPos, Block span, Block grid, ComposableLambda itemContent) {
        SlotItem slotItem = new SlotItem(span, grid, itemContent);
        slots.addInterval(slotPos, slotItem);
    }

    public static void registerItem$default(ComposeLayoutHolder composeLayoutHolder, ComposableLambda composableLambda) {
        IntervalList slotList = composeLayoutHolder.slots;
        SpanLambda spanLambda = new SpanLambda(23);
        DeepLinkLambda deepLinkLambda = new DeepLinkLambda(2, composableLambda);
        ComposableLambda itemContent = new ComposableLambda(deepLinkLambda, true, -857469575);
        slotList.addInterval(1, new SlotItem(null, spanLambda, itemContent));
    }

    @Override
    public final IntervalList getSlots() {
        return this.slots;
    }
}
