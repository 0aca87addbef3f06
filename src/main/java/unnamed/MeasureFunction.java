package unnamed;

import java.util.List;

/**
 * One callback type with four behaviours chosen by kind. The three-argument constructor always
 * sets kind 3 (the default branch).
 */
public final class MeasureFunction implements Block {
    public final int kind;

    public final Object argument;

    public MeasureFunction(TextMeasureState textMeasureState, cr1 placeable, int i) {
        this.kind = 3;
        this.receiver = textMeasureState;
        this.argument = placeable;
        this.value = i;
    }

    public final Object receiver;
    public final int value;

    @Override
    public final Object invoke(Object obj) {
        jo2 unit;
        switch (this.kind) {
            case 0:
                h31 measureScope = (h31) obj;
                List list = (List) this.receiver;
                Block block = (Block) this.argument;
                measureScope.getClass();
                unit = jo2.a;
                int i = this.value;
                SlotList slotList = new SlotList(4);
                int size = list.size();
                SlotIndexAction slotIndexAction = new SlotIndexAction(7, slotList, list);
                ListItemAccessor listItemAccessor = new ListItemAccessor(3, list);
                ItemFactory itemFactory = new ItemFactory(list, i, block);
                // Registers list.size() items with the scope. Each item is built from the list,
                // value and block.
                measureScope.addSlot(size, slotIndexAction, listItemAccessor, new ku(itemFactory, true, 2039820996));
                break;
            case 1:
                ScopeKey scopeKey = (ScopeKey) this.receiver;
                StateObserver stateObserver = (StateObserver) this.argument;
                ObservationChange observationChange = (ObservationChange) obj;
                unit = jo2.a;
                // Acts only when the scope id equals value, the observer holds the key and the
                // change is an ObservationChangeImpl.
                if (scopeKey.scopeId == this.value && pw0.contains(stateObserver, scopeKey.key) && (observationChange instanceof ObservationChangeImpl)) {
                    long[] jArr = stateObserver.control;
                    int length = jArr.length - 2;
                    if (length < 0) {
                        break;
                    } else {
                        int i2 = 0;
                        while (true) {
                            long j = jArr[i2];
                            if ((~j << 7 & j & -9187201950435737472L) != -9187201950435737472L) {
                                int i3 = 8 - (~(i2 - length) >>> 31);
                                int i4 = 0;
                                while (i4 < i3) {
                                    if ((255 & j) < 128) {
                                        int i5 = (i2 << 3) + i4;
                                        Object obj2 = stateObserver.keys[i5];
                                        // An entry whose version differs from value is stale. It
                                        // is detached and removed from the observer.
                                        boolean z = stateObserver.versions[i5] != this.value;
                                        if (z) {
                                            ObservationChangeImpl observationChangeImpl = (ObservationChangeImpl) observationChange;
                                            Tracker tracker = observationChangeImpl.tracker;
                                            ObserverUtils.detach(tracker, obj2, scopeKey);
                                            if (obj2 instanceof ObserverTarget) {
                                                // The target is attached back to the owner only if
                                                // the tracker no longer holds it after the detach.
                                                if (!tracker.contains((ObserverTarget) obj2)) {
                                                    ObserverUtils.attach(observationChangeImpl.owner, (ObserverTarget) obj2);
                                                }
                                                Tracker tracker2 = scopeKey.tracker;
                                                if (tracker2 != null) {
                                                    tracker2.onDisposed(obj2);
                                                }
                                            }
                                        }
                                        if (z) {
                                            // removeAt clears the slot just read, so the scan can
                                            // continue over the remaining bytes.
                                            stateObserver.removeAt(i5);
                                        }
                                    }
                                    j >>= 8;
                                    i4++;
                                }
                                if (i3 != 8) {
                                    return unit;
                                }
                            }
                            if (i2 != length) {
                                i2++;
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
                Placer placer = (Placer) obj;
                int maxScroll = scrollHost.scrollSource.state.maxScroll();
                // A negative maximum is clamped to 0, so the offset is never positive.
                if (maxScroll < 0) {
                    maxScroll = 0;
                }
                // The offset is minus the smaller of maxScroll and value. For example, 300 and 120
                // give -120, and 300 and 500 give -300.
                int i6 = -(maxScroll <= this.value ? maxScroll : this.value);
                placer.inPlacement = true;
                // reverseLayout moves the offset from the first coordinate to the second.
                Placer.place(placer, placeable, scrollHost.reverseLayout ? 0 : i6, scrollHost.reverseLayout ? i6 : 0);
                // inPlacement is true only for the duration of this place call.
                placer.inPlacement = false;
                unit = jo2.a;
                break;
            default:
                TextMeasureState textMeasureState = (TextMeasureState) this.receiver;
                cr1 placeable2 = (cr1) this.argument;
                Placer placer2 = (Placer) obj;
                int i7 = textMeasureState.maxLines;
                hh2 measurable = textMeasureState.measurable;
                BlockBasedTextStyleState styleState = (BlockBasedTextStyleState) textMeasureState.snapshotProvider.get();
                yx1 textLayout = AppContainer.layout(placer2, i7, textMeasureState.constraint, styleState != null ? styleState.value : null, false, placeable2.f);
                unit = jo2.a;
                measurable.layoutText(lm1.Vertical, textLayout, this.value, placeable2.g);
                // Places at minus the rounded node value. For example, 12.6 gives -13 and 12.5
                // gives -12, because Math.round rounds halves up.
                Placer.placeAt(placer2, placeable2, 0, Math.round(-measurable.node.getValue()));
                return unit;
        }
        return unit;
    }

    public MeasureFunction(int i, int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = i;
        this.argument = argument;
    }
}
