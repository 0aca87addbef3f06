/*
 * A traversal visitor for drag and drop that returns a TraversalAction for each visited object,
 * with kind choosing the behavior. Kind 0 skips the subtrees of detached nodes and checks that
 * each attached DragNode starts with no self reference. Kind 1 stops the traversal at the first
 * cancelled DragEventPayload and marks the shared DragTargetState inactive.
 */
package unnamed;

public final class DragTargetTraversal implements Block {
    public final int kind;
    public final DragTargetState root;

    /**
     * The factory and node arguments are not stored; only the state is kept, and kind is set to 0.
     */
    public DragTargetTraversal(NavArgumentBuilderFactory navArgumentBuilderFactory, DragNode dragNode, DragTargetState dragTargetState) {
        this.kind = 0;
        this.root = dragTargetState;
    }

    public DragTargetTraversal(DragTargetState dragTargetState) {
        this.kind = 1;
        this.root = dragTargetState;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean cancelled = false;
        switch (this.kind) {
            case 0:
                DragNode dragNode = (DragNode) obj;
                if (!dragNode.attached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }
                if (dragNode.selfReference != null) {
                    cu0.check("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                }
                dragNode.selfReference = null;
                this.root.active = this.root.active;
                return TraversalAction.ContinueTraversal;
            default:
                if (((DragEventPayload) obj).cancelled) {
                    this.root.active = false;
                    cancelled = true;
                }
                return cancelled ? TraversalAction.CancelTraversal : TraversalAction.ContinueTraversal;
        }
    }
}
