/*
 * Applies a recorded list of fixup operations to a separate slot table, then moves the result into
 * the main slot writer. The operation reads three objects from its arguments and runs the fixups
 * through a writer opened on that table. It closes that writer before it inserts the moved
 * content.
 */
package unnamed;

public final class FixupNodeAction extends ChangeOperation {
    /**
     * Shared instance sized for no int arguments and three object arguments.
     */
    public static final FixupNodeAction instance = new FixupNodeAction(0, 3, 1);

    public FixupNodeAction(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }

    @Override
    public final void execute(OperationArgs encodedData, TreeApplier applier, SlotTableWriter slots, ErrorContext errorContext, RememberSink rememberManager) {
        SlotTableData anchor = (SlotTableData) encodedData.objectAt(1);
        TableAnchor parent = (TableAnchor) encodedData.objectAt(0);
        PendingFixups fixupList = (PendingFixups) encodedData.objectAt(2);

        SlotTableWriter slotsContext = anchor.openWriter();
        try {
            String message;
            CapturedAction callback = null;
            if (rememberManager != null) {
                callback = new CapturedAction(23, rememberManager, slots);
            }

            if (!fixupList.pendingOperations.isEmpty()) {
                message = "FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?";
                Invariants.fail(message);
            }

            fixupList.operations.executeAndFlush(applier, slotsContext, errorContext, callback);
        } catch (Throwable e) {
            // On any failure the writer is closed with false and the throwable is rethrown, so the
            // insert below never runs; close(true) happens only after success.
            slotsContext.close(false);
            throw e;
        }
        slotsContext.close(true);

        slots.beginInsert();
        parent.getClass();

        // Finds where the parent anchor sits in that table, and moveFrom takes the content from
        // that position inside the beginInsert/endInsert bracket.
        int index = anchor.anchorIndex(parent);
        slots.moveFrom(anchor, index);
        slots.endInsert();
    }
}
