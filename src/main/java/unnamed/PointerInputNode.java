/*
 * Tracks pointer input for one modifier node and its child nodes, turning raw pointer changes into
 * local-coordinate events for the pointer receivers reachable from head. hitTest runs first: it
 * finds the receivers' coordinator, converts the changes of tracked pointer ids into pendingHits,
 * adjusts the event type from bounds state, and stores the event in previousResult.
 * dispatchPointerPass then sends that event through the Initial pass down the tree and the Main
 * pass back up. removeHits sends the Final pass, calls updateState and clears pendingHits and
 * coordinator for the next event. cancelPointer and dispatchReset walk the whole subtree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputNode extends PointerNodeParent {


    /**
     * Coordinator of the last pointer receiver found during hitTest; it is null before that and
     * reset to null by removeHits, and hitTest returns early while it stays null.
     */
    public LayoutNodeCoordinator coordinator;

    /**
     * Event built by the latest hitTest; updateState and the dispatch passes read it, and the next
     * hitTest compares positions against it. Dispatch requires it to be non-null.
     */
    public PointerEventData previousResult;

    /**
     * Start of every walk over pointer receivers: the node itself and, through delegating nodes,
     * those delegates that carry the pointer kind bit.
     */
    public final ModifierNode head;


    /**
     * Pointer ids this node follows; hitTest converts only changes whose id is here. Ids leave
     * when their change disappears, on cancel, or in updateState.
     */
    public final PointerIdList pointerIds;

    /**
     * Local-coordinate changes keyed by pointer id, filled by hitTest and emptied by removeHits;
     * an empty map makes both dispatch methods skip the receivers.
     */
    public final LongSparseMap pendingHits;

    /**
     * Whether the tracked pointer counts as inside; it starts true, is recomputed in hitTest,
     * copied into wasHit and reset to false by updateState.
     */
    public boolean wasInBounds;

    /**
     * Starts true. Afterwards it is true only when the last result's type was 5, an exit.
     */
    public boolean hasExited;

    /**
     * The inBounds value from the previous event, set by updateState; hitTest compares it with the
     * new inBounds to rewrite the event type.
     */
    public boolean wasHit;

    public PointerInputNode(ModifierNode head) {
        this.head = head;
        // The id list starts with room for two ids in its backing array.
        PointerIdList ids = new PointerIdList(5, false);
        ids.values = new long[2];
        this.pointerIds = ids;
        this.pendingHits = new LongSparseMap(2);
        // Both flags start true, so a first event counts as previously in bounds and previously
        // exited.
        this.wasInBounds = true;
        this.hasExited = true;
    }

    @Override
    public final boolean hitTest(LongSparseMap changes, LayoutCoordinateSpace parentCoordinates, RawPointerEvent internalEvent, boolean isInBounds) {
        // super.hitTest runs first; its result later decides whether an unmoved event still counts
        // as changed.
        boolean superChanged = super.hitTest(changes, parentCoordinates, internalEvent, isInBounds);
        ModifierNode node = this.head;
        // A detached head makes the method report a change without touching pendingHits or
        // previousResult.
        if (!node.isAttached) {
            return true;
        }
        // 16 is the kind bit of pointer input nodes
        GrowableArray stack = null;
        // Depth-first walk: a receiver sets coordinator, and a delegating node with the pointer
        // bit continues into its first matching delegate; when several delegates match, all of
        // them go onto stack to be popped later. The walk ends when popNode returns null. With
        // several receivers, coordinator ends as the last one visited.
        while (node != null) {
            if (node instanceof PointerInputReceiver) {
                this.coordinator = CoroutineScopes.requireCoordinator((PointerInputReceiver) node, 16);
            } else if ((node.kindSet & 16) != 0 && (node instanceof DelegatingModifierNode)) {
                ModifierNode delegate = ((DelegatingModifierNode) node).delegate;
                int count = 0;
                while (delegate != null) {
                    if ((delegate.kindSet & 16) != 0) {
                        count++;
                        if (count == 1) {
                            node = delegate;
                        } else {
                            if (stack == null) {
                                stack = new GrowableArray(new ModifierNode[16]);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(delegate);
                        }
                    }
                    delegate = delegate.child;
                }
                if (count == 1) {
                    continue;
                }
            }
            node = CoroutineScopes.popNode(stack);
        }
        LayoutNodeCoordinator coordinator = this.coordinator;
        if (coordinator == null) {
            return true;
        }
        // Each change whose id is tracked and whose current and previous positions pass the
        // finiteness test gets a copy in local coordinates, stored in hits under its id; all other
        // changes are skipped.
        int changeCount = changes.size();
        PointerIdList ids = this.pointerIds;
        LongSparseMap hits = this.pendingHits;
        for (int index = 0; index < changeCount; index++) {
            long pointerId = changes.keyAt(index);
            PointerChange change = (PointerChange) changes.valueAt(index);
            if (ids.contains(pointerId)) {
                long previousPosition = change.previousPosition;
                long position = change.position;
                // both packed offsets must have finite coordinates
                if (((previousPosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L
                        && ((position & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                    // Historical samples with invalid positions are dropped; the rest keep their
                    // time, pressure and scroll delta, with the position made local.
                    ArrayList historical = new ArrayList<>(change.historical().size());
                    List samples = change.historical();
                    int sampleCount = samples.size();
                    for (int sampleIndex = 0; sampleIndex < sampleCount; sampleIndex++) {
                        HistoricalSample sample = (HistoricalSample) samples.get(sampleIndex);
                        long samplePosition = sample.position;
                        if (((samplePosition & 0x7fffffff7fffffffL) + 36028792732385279L & 0x8000000080000000L) == 0L) {
                            long uptimeMillis = sample.uptimeMillis;
                            long localSamplePosition = coordinator.toLocalPosition(parentCoordinates, samplePosition);
                            float pressure = sample.pressure;
                            long scrollDelta = sample.scrollDelta;
                            historical.add(new HistoricalSample(uptimeMillis, localSamplePosition, pressure, scrollDelta, sample.originalEventPosition));
                        }
                    }
                    long localPreviousPosition = coordinator.toLocalPosition(parentCoordinates, previousPosition);
                    long localPosition = coordinator.toLocalPosition(parentCoordinates, position);
                    long id = change.id;
                    long uptimeMillis = change.uptimeMillis;
                    boolean pressed = change.pressed;
                    long previousUptimeMillis = change.previousUptimeMillis;
                    boolean previousPressed = change.previousPressed;
                    int type = change.type;
                    long scrollDelta = change.scrollDelta;
                    float pressure = change.pressure;
                    float scaleFactor = change.scaleFactor;
                    long panOffset = change.panOffset;
                    long originalEventPosition = change.originalEventPosition;
                    PointerChange localChange = new PointerChange(id, uptimeMillis, localPosition, pressed, pressure, previousUptimeMillis, localPreviousPosition, previousPressed, type, historical, scrollDelta, scaleFactor, panOffset, originalEventPosition);
                    // The copy's original is the incoming change's original, or the change itself
                    // when that is null.
                    PointerChange original = change.original;
                    if (original == null) {
                        original = change;
                    }
                    localChange.original = original;
                    PointerChange sourceOriginal = change.original;
                    if (sourceOriginal != null) {
                        change = sourceOriginal;
                    }
                    localChange.original = change;
                    hits.put(pointerId, localChange);
                }
            }
        }
        // No tracked pointer produced a hit, so the id list and children are cleared and the
        // method reports a change.
        if (hits.size() == 0) {
            ids.size = 0;
            this.children.clear();
            return true;
        }
        // drop the ids that are no longer part of the changes
        for (int idIndex = ids.size - 1; idIndex > -1; idIndex--) {
            long pointerId = ((long[]) ids.values)[idIndex];
            // Entries marked DELETED are squeezed out so the keys are dense for the binary search;
            // after the first pass hasGarbage is false and this is skipped. Keys [3,5,9] with 5
            // deleted become [3,9] with count 2.
            if (changes.hasGarbage) {
                int total = changes.count;
                long[] keys = changes.keys;
                Object[] values = changes.values;
                int kept = 0;
                for (int slot = 0; slot < total; slot++) {
                    Object value = values[slot];
                    if (value != SparseSentinels.DELETED) {
                        if (slot != kept) {
                            keys[kept] = keys[slot];
                            values[kept] = value;
                            values[slot] = null;
                        }
                        kept++;
                    }
                }
                changes.hasGarbage = false;
                changes.count = kept;
            }
            if (SortedArrays.binarySearch(changes.keys, changes.count, pointerId) < 0) {
                int size = ids.size;
                if (idIndex < size) {
                    // Removal shifts the later ids left by one; with ids [1,4,7] and 4 gone, the
                    // list becomes [1,7].
                    int last = size - 1;
                    for (int shift = idIndex; shift < last; shift++) {
                        long[] idValues = (long[]) ids.values;
                        idValues[shift] = idValues[shift + 1];
                    }
                    ids.size--;
                }
            }
        }
        // The event's changes follow the pendingHits key order.
        ArrayList hitChanges = new ArrayList<>(hits.size());
        int hitCount = hits.size();
        for (int hitIndex = 0; hitIndex < hitCount; hitIndex++) {
            hitChanges.add(hits.valueAt(hitIndex));
        }
        PointerEventData pointerEvent = new PointerEventData(hitChanges, internalEvent);
        int trackedCount = hitChanges.size();
        int searchIndex = 0;
        Object firstTracked;
        // Finds the first change whose id the raw event follows for enter and exit; only that
        // change drives the bounds logic below, and with none the type is left alone.
        while (true) {
            if (searchIndex >= trackedCount) {
                firstTracked = null;
                break;
            }
            firstTracked = hitChanges.get(searchIndex);
            if (internalEvent.tracksEnterExit(((PointerChange) firstTracked).id)) {
                break;
            }
            searchIndex++;
        }
        PointerChange tracked = (PointerChange) firstTracked;
        if (tracked != null) {
            boolean pressed = tracked.pressed;
            boolean inBounds;
            // Being outside the parent's bounds forces false. Inside, a previous true is kept, and
            // a previous false is recomputed from the position only when the pointer is or was
            // pressed.
            if (!isInBounds) {
                this.wasInBounds = false;
                inBounds = false;
            } else {
                inBounds = this.wasInBounds;
                if (!inBounds && (pressed || tracked.previousPressed)) {
                    long size = coordinator.measuredSize;
                    long trackedPosition = tracked.position;
                    // The position packs x float bits high and y low, and the size packs integer
                    // width high and height low. Width 100, height 50 and x 120 give out of
                    // bounds; the edges count as inside.
                    float x = Float.intBitsToFloat((int) (trackedPosition >> 32));
                    float y = Float.intBitsToFloat((int) (trackedPosition & 0xffffffffL));
                    inBounds = !(y > (int) (size & 0xffffffffL) | (y < 0.0F
                            | (x > (int) (size >> 32) | x < 0.0F)));
                    this.wasInBounds = inBounds;
                }
            }
            // adjust the event type when the in-bounds state changed
            boolean wasHit = this.wasHit;
            int type = pointerEvent.type;
            // When inBounds flipped since the last event and the type is 3, 4 or 5, the type
            // becomes 4 if now inside and 5 if now outside. Otherwise a 4 after a hit that had not
            // exited, or a 5 while inside and pressed, becomes 3.
            if (inBounds != wasHit && (type == 3 || type == 4 || type == 5)) {
                pointerEvent.type = inBounds ? 4 : 5;
            } else if (type == 4 && wasHit && !this.hasExited) {
                pointerEvent.type = 3;
            } else if (type == 5 && inBounds && pressed) {
                pointerEvent.type = 3;
            }
        }
        // A change is reported unless super saw none, the type is 3, and the previous event had
        // the same number of changes at the same positions, index by index.
        boolean changed = true;
        if (!superChanged && pointerEvent.type == 3) {
            PointerEventData previous = this.previousResult;
            if (previous != null) {
                List previousChanges = previous.changes;
                List currentChanges = pointerEvent.changes;
                if (previousChanges.size() == currentChanges.size()) {
                    changed = false;
                    int count = currentChanges.size();
                    for (int compareIndex = 0; compareIndex < count; compareIndex++) {
                        PointerChange before = (PointerChange) previousChanges.get(compareIndex);
                        PointerChange after = (PointerChange) currentChanges.get(compareIndex);
                        if (!PackedOffsets.isEqual(before.position, after.position)) {
                            changed = true;
                            break;
                        }
                    }
                }
            }
        }
        // Stored even when unchanged, so the later passes and the next comparison use this event.
        this.previousResult = pointerEvent;
        return changed;
    }

    @Override
    public final void updateState(RawPointerEvent internalEvent) {
        super.updateState(internalEvent);
        // Without a stored event, the flags and ids are left unchanged.
        PointerEventData result = this.previousResult;
        if (result == null) {
            return;
        }
        this.wasHit = this.wasInBounds;
        List list = result.changes;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PointerChange change = (PointerChange) list.get(i);
            boolean pressed = change.pressed;
            long id = change.id;
            boolean tracked = internalEvent.tracksEnterExit(id);
            boolean inBounds = this.wasInBounds;
            // An id is dropped when its pointer is not pressed and either the raw event does not
            // follow it or it is out of bounds; a pressed pointer keeps its id.
            if (!pressed && !tracked || !pressed && !inBounds) {
                this.pointerIds.remove(id);
            }
        }
        // Reset so that the next hitTest recomputes inside-ness only for pressed pointers and
        // otherwise starts from false.
        this.wasInBounds = false;
        this.hasExited = result.type == 5;
    }

    /**
     * Resets the children first, then calls cancelPointerInput on every receiver reached by the
     * same delegate walk as hitTest.
     */
    public final void dispatchReset() {
        GrowableArray children = this.children;
        Object[] content = children.content;
        int count = children.size;
        for (int i = 0; i < count; i++) {
            ((PointerInputNode) content[i]).dispatchReset();
        }
        ModifierNode node = this.head;
        GrowableArray stack = null;
        while (node != null) {
            if (node instanceof PointerInputReceiver) {
                ((PointerInputReceiver) node).cancelPointerInput();
            } else if ((node.kindSet & 16) != 0 && (node instanceof DelegatingModifierNode)) {
                ModifierNode delegate = ((DelegatingModifierNode) node).delegate;
                int matches = 0;
                while (delegate != null) {
                    if ((delegate.kindSet & 16) != 0) {
                        matches++;
                        if (matches == 1) {
                            node = delegate;
                        } else {
                            if (stack == null) {
                                stack = new GrowableArray(new ModifierNode[16]);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(delegate);
                        }
                    }
                    delegate = delegate.child;
                }
                if (matches == 1) {
                    continue;
                }
            }
            node = CoroutineScopes.popNode(stack);
        }
    }

    /**
     * Sends the Final pass only when hits exist and both head and its layout node are attached:
     * first to this node's receivers, then recursively to the children while head stays attached.
     * Whatever happened, it then runs updateState, clears pendingHits, drops coordinator and
     * returns whether the pass was sent.
     */
    public final boolean removeHits(RawPointerEvent internalEvent) {
        LongSparseMap hits = this.pendingHits;
        boolean dispatched;
        if (hits.size() != 0) {
            ModifierNode head = this.head;
            if (head.isAttached) {
                LayoutNodeCoordinator nodeCoordinator = head.coordinator;
                TreeLayoutNode layoutNode;
                boolean attached;
                if (nodeCoordinator != null && (layoutNode = nodeCoordinator.layoutNode) != null) {
                    attached = layoutNode.isAttached();
                } else {
                    attached = false;
                }
                if (attached) {
                    PointerEventData result = this.previousResult;
                    // These getClass calls throw NullPointerException if hitTest left no event or
                    // no coordinator.
                    result.getClass();
                    MeasuredLayout measured = this.coordinator;
                    measured.getClass();
                    long size = measured.measuredSize;
                    GrowableArray stack = null;
                    ModifierNode node = head;
                    while (node != null) {
                        if (node instanceof PointerInputReceiver) {
                            ((PointerInputReceiver) node).handlePointerEvent(result, DispatchPass.Final, size);
                        } else if ((node.kindSet & 16) != 0 && (node instanceof DelegatingModifierNode)) {
                            ModifierNode delegate = ((DelegatingModifierNode) node).delegate;
                            int matches = 0;
                            while (delegate != null) {
                                if ((delegate.kindSet & 16) != 0) {
                                    matches++;
                                    if (matches == 1) {
                                        node = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new GrowableArray(new ModifierNode[16]);
                                        }
                                        if (node != null) {
                                            stack.add(node);
                                            node = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                                delegate = delegate.child;
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        node = CoroutineScopes.popNode(stack);
                    }
                    dispatched = true;
                    if (head.isAttached) {
                        GrowableArray children = this.children;
                        Object[] content = children.content;
                        int count = children.size;
                        for (int i = 0; i < count; i++) {
                            ((PointerInputNode) content[i]).removeHits(internalEvent);
                        }
                    }
                } else {
                    dispatched = false;
                }
            } else {
                dispatched = false;
            }
        } else {
            dispatched = false;
        }
        updateState(internalEvent);
        // Clears the map in place by nulling the stored values and zeroing the count, so it can be
        // reused for the next event.
        int count = hits.count;
        Object[] values = hits.values;
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        hits.count = 0;
        hits.hasGarbage = false;
        this.coordinator = null;
        return dispatched;
    }

    /**
     * Returns false without dispatching when there are no hits, or when head or its layout node is
     * detached. Otherwise this node's receivers get the Initial pass, each child then runs its own
     * passes, and this node's receivers get the Main pass last. Initial thus reaches parents
     * before children, and Main reaches children before parents.
     */
    public final boolean dispatchPointerPass(RawPointerEvent internalEvent, boolean isInBounds) {
        if (this.pendingHits.size() == 0) {
            return false;
        }
        ModifierNode head = this.head;
        if (!head.isAttached) {
            return false;
        }
        LayoutNodeCoordinator nodeCoordinator = head.coordinator;
        TreeLayoutNode layoutNode;
        boolean attached;
        if (nodeCoordinator != null && (layoutNode = nodeCoordinator.layoutNode) != null) {
            attached = layoutNode.isAttached();
        } else {
            attached = false;
        }
        if (!attached) {
            return false;
        }
        PointerEventData result = this.previousResult;
        result.getClass();
        MeasuredLayout measured = this.coordinator;
        measured.getClass();
        long size = measured.measuredSize;
        GrowableArray stack = null;
        ModifierNode node = head;
        while (node != null) {
            if (node instanceof PointerInputReceiver) {
                ((PointerInputReceiver) node).handlePointerEvent(result, DispatchPass.Initial, size);
            } else if ((node.kindSet & 16) != 0 && (node instanceof DelegatingModifierNode)) {
                ModifierNode delegate = ((DelegatingModifierNode) node).delegate;
                int matches = 0;
                while (delegate != null) {
                    if ((delegate.kindSet & 16) != 0) {
                        matches++;
                        if (matches == 1) {
                            node = delegate;
                        } else {
                            if (stack == null) {
                                stack = new GrowableArray(new ModifierNode[16]);
                            }
                            if (node != null) {
                                stack.add(node);
                                node = null;
                            }
                            stack.add(delegate);
                        }
                    }
                    delegate = delegate.child;
                }
                if (matches == 1) {
                    continue;
                }
            }
            node = CoroutineScopes.popNode(stack);
        }
        // head.isAttached is read again here and before the Main pass; once it is false, the
        // remaining stages are skipped but true is still returned.
        if (head.isAttached) {
            GrowableArray children = this.children;
            Object[] content = children.content;
            int count = children.size;
            for (int i = 0; i < count; i++) {
                ((PointerInputNode) content[i]).dispatchPointerPass(internalEvent, isInBounds);
            }
        }
        if (head.isAttached) {
            ModifierNode mainNode = head;
            GrowableArray mainStack = null;
            while (mainNode != null) {
                if (mainNode instanceof PointerInputReceiver) {
                    ((PointerInputReceiver) mainNode).handlePointerEvent(result, DispatchPass.Main, size);
                } else if ((mainNode.kindSet & 16) != 0 && (mainNode instanceof DelegatingModifierNode)) {
                    ModifierNode delegate = ((DelegatingModifierNode) mainNode).delegate;
                    int matches = 0;
                    while (delegate != null) {
                        if ((delegate.kindSet & 16) != 0) {
                            matches++;
                            if (matches == 1) {
                                mainNode = delegate;
                            } else {
                                if (mainStack == null) {
                                    mainStack = new GrowableArray(new ModifierNode[16]);
                                }
                                if (mainNode != null) {
                                    mainStack.add(mainNode);
                                    mainNode = null;
                                }
                                mainStack.add(delegate);
                            }
                        }
                        delegate = delegate.child;
                    }
                    if (matches == 1) {
                        continue;
                    }
                }
                mainNode = CoroutineScopes.popNode(mainStack);
            }
        }
        return true;
    }

    /**
     * The id is dropped here only if this node tracks it and is not in hitNodes; the children are
     * visited whether or not this node dropped it.
     */
    public final void cancelPointer(long pointerId, RingBuffer hitNodes) {
        PointerIdList ids = this.pointerIds;
        if (ids.contains(pointerId) && hitNodes.indexOf(this) < 0) {
            ids.remove(pointerId);
            this.pendingHits.remove(pointerId);
        }
        GrowableArray children = this.children;
        Object[] content = children.content;
        int count = children.size;
        for (int i = 0; i < count; i++) {
            ((PointerInputNode) content[i]).cancelPointer(pointerId, hitNodes);
        }
    }

    /**
     * Lists head, children and ids; the hits and flags are left out.
     */
    public final String toString() {
        return "Node(modifierNode=" + this.head + ", children=" + this.children + ", pointerIds=" + this.pointerIds + ')';
    }
}
