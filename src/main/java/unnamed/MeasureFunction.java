/*
 * A Block whose invoke runs one of four layout jobs chosen by kind: building list slots (0),
 * pruning stale state observations (1), placing a scrolled placeable (2), or laying out and
 * placing text (any other kind). receiver, argument and value are read differently per kind, so
 * the objects passed to a constructor must match the kind used. Each branch returns jo2.a.
 */
package unnamed;

import java.util.List;

public final class MeasureFunction implements Block {
    public final int kind;

    public final Object argument;

    /**
     * Fixes kind at 3, which invoke routes to the default text branch.
     */
    public MeasureFunction(TextMeasureState textMeasureState, cr1 placeable, int value) {
        this.kind = 3;
        this.receiver = textMeasureState;
        this.argument = placeable;
        this.value = value;
    }

    public final Object receiver;
    public final int value;

    @Override
    public final Object invoke(Object arg) {
        jo2 unit;
        switch (this.kind) {
            // Registers list.size() slots with the measure scope, and ItemFactory builds each one
            // from the list, value and block.
            case 0:
                h31 measureScope = (h31) arg;
                List list = (List) this.receiver;
                Block block = (Block) this.argument;
                measureScope.getClass();
                unit = jo2.a;
                int value = this.value;
                SlotList slotList = new SlotList(4);
                int size = list.size();
                SlotIndexAction slotIndexAction = new SlotIndexAction(7, slotList, list);
                ListItemAccessor listItemAccessor = new ListItemAccessor(3, list);
                ItemFactory itemFactory = new ItemFactory(list, value, block);
                measureScope.addSlot(size, slotIndexAction, listItemAccessor, new ku(itemFactory, true, 2039820996));
                break;
            case 1:
                ScopeKey scopeKey = (ScopeKey) this.receiver;
                StateObserver stateObserver = (StateObserver) this.argument;
                ObservationChange observationChange = (ObservationChange) arg;
                unit = jo2.a;
                // Pruning happens only when the scope id equals value, the observer holds the
                // scope's key and the change is an ObservationChangeImpl. Otherwise nothing
                // changes.
                if (scopeKey.scopeId == this.value && pw0.contains(stateObserver, scopeKey.key) && (observationChange instanceof ObservationChangeImpl)) {
                    long[] control = stateObserver.control;
                    int length = control.length - 2;
                    if (length < 0) {
                        break;
                    } else {
                        int group = 0;
                        while (true) {
                            long word = control[group];
                            if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                int slotsInGroup = 8 - (~(group - length) >>> 31);
                                int slot = 0;
                                while (slot < slotsInGroup) {
                                    if ((255 & word) < 128) {
                                        int index = (group << 3) + slot;
                                        Object key = stateObserver.keys[index];
                                        // An entry is stale when its recorded version differs from
                                        // value. With value 5, for example, entries recorded at 4
                                        // are dropped and entries at 5 are kept.
                                        boolean stale = stateObserver.versions[index] != this.value;
                                        if (stale) {
                                            ObservationChangeImpl observationChangeImpl = (ObservationChangeImpl) observationChange;
                                            Tracker tracker = observationChangeImpl.tracker;
                                            ObserverUtils.detach(tracker, key, scopeKey);
                                            if (key instanceof ObserverTarget) {
                                                // A target no longer in the change's tracker is
                                                // attached to the owner again, and the scope's own
                                                // tracker, if there is one, is told the key was
                                                // disposed.
                                                if (!tracker.contains((ObserverTarget) key)) {
                                                    ObserverUtils.attach(observationChangeImpl.owner, (ObserverTarget) key);
                                                }
                                                Tracker tracker2 = scopeKey.tracker;
                                                if (tracker2 != null) {
                                                    tracker2.onDisposed(key);
                                                }
                                            }
                                        }
                                        if (stale) {
                                            // The stale entry is removed from the observer only
                                            // after its detach steps have run.
                                            stateObserver.removeAt(index);
                                        }
                                    }
                                    word >>= 8;
                                    slot++;
                                }
                                if (slotsInGroup != 8) {
                                    // Returns as soon as the short last group is done, matching
                                    // the group == length exit below.
                                    return unit;
                                }
                            }
                            if (group != length) {
                                group++;
                            } else {
                                return unit;
                            }
                        }
                    }
                }
                break;
            case 2:
                ScrollHost scrollHost = (ScrollHost) this.receiver;
                cr1 placeable = (cr1) this.argument;
                Placer placer = (Placer) arg;
                // A negative maxScroll is clamped to 0 before use.
                int maxScroll = scrollHost.scrollSource.state.maxScroll();
                if (maxScroll < 0) {
                    maxScroll = 0;
                }
                // The offset is minus the smaller of maxScroll and value. For example, maxScroll
                // 300 with value 500 gives -300, and with value 120 gives -120.
                int offset = -(maxScroll <= this.value ? maxScroll : this.value);
                // inPlacement is true only for the duration of the place call.
                placer.inPlacement = true;
                // The offset goes in the first coordinate argument, or in the second when
                // reverseLayout is true; the other coordinate is 0.
                Placer.place(placer, placeable, scrollHost.reverseLayout ? 0 : offset, scrollHost.reverseLayout ? offset : 0);
                placer.inPlacement = false;
                unit = jo2.a;
                break;
            default:
                TextMeasureState textMeasureState = (TextMeasureState) this.receiver;
                cr1 placeable2 = (cr1) this.argument;
                Placer placer2 = (Placer) arg;
                int maxLines = textMeasureState.maxLines;
                hh2 measurable = textMeasureState.measurable;
                // The style value is passed only when the provider returns a
                // BlockBasedTextStyleState; otherwise null is passed.
                BlockBasedTextStyleState styleState = (BlockBasedTextStyleState) textMeasureState.snapshotProvider.get();
                yx1 textLayout = AppContainer.layout(placer2, maxLines, textMeasureState.constraint, styleState != null ? styleState.value : null, false, placeable2.f);
                unit = jo2.a;
                // Layout runs before placement, and the placement offset is then read from
                // measurable.node.
                measurable.layoutText(lm1.Vertical, textLayout, this.value, placeable2.g);
                // Places with the first coordinate at 0 and the second at the negated, rounded
                // node value, so 12.6 gives -13.
                Placer.placeAt(placer2, placeable2, 0, Math.round(-measurable.node.getValue()));
                return unit;
        }
        return unit;
    }

    /**
     * Accepts any kind value, and kinds other than 0, 1 and 2 run the text branch.
     */
    public MeasureFunction(int value, int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
        this.argument = argument;
    }
}
