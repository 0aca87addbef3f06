/*
 * Bundles many two-argument functions into one class: kind picks the branch of g and payload holds
 * what that branch captured. Many branches are composable bodies that take a composer and an
 * integer of change flags, skip through Q() when N returns false, and otherwise emit text, nodes
 * or nested content. Other branches observe sets of changed objects: they take a lock, walk a hash
 * set stored as metadata words plus an element array, and then notify a t62 or continuation. The
 * rest check a flow's coroutine context, validate and copy a saved list, and merge pending
 * notifications with compare-and-set.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;

import com.yinrss.reader.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchLambda implements rl0 {
    /**
     * Selects the branch of g; payload is cast to the type that branch expects, so a mismatched
     * kind and payload fail with ClassCastException on the first call.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object payload;

    /**
     * The first argument is not stored; only kind and payload are kept.
     */
    public /* synthetic */ SwitchLambda(int ignored, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // unnamed.rl0
    public final Object g(Object a, Object b) {
        boolean matches;
        switch (this.kind) {
            case 0:
                t body = (t) this.payload;
                km0 bodyComposer = (km0) a;
                int intValue = ((Integer) b).intValue();
                // N gets bit 0 of the flags and whether the low two bits differ from 2, e.g. flags
                // 6 give N(0, false) and flags 3 give N(1, true); when N returns false the body is
                // skipped and Q() is called instead.
                if (bodyComposer.N(intValue & 1, (intValue & 3) != 2)) {
                    body.a(0, bodyComposer);
                } else {
                    bodyComposer.Q();
                }
                return jo2.a;
            case 1:
                c42 view = (c42) this.payload;
                float firstValue = ((Float) a).floatValue();
                float secondValue = ((Float) b).floatValue();
                // Hands a p0 built from the view and both floats to b10.H with view.E0(); the
                // branch returns TRUE whatever b10.H does with it.
                b10.H(view.E0(), null, null, new p0(view, firstValue, secondValue, null), 3);
                return Boolean.TRUE;
            case 2:
                ch1 comparison = (ch1) this.payload;
                RectF src = (RectF) a;
                RectF dst = (RectF) b;
                yx1 srcRect = mr.E(src);
                yx1 dstRect = mr.E(dst);
                // Mode 12 tests srcRect.g(dstRect); any other mode asks dstRect.a about
                // srcRect.b().
                switch (comparison.f) {
                    case 12:
                        matches = srcRect.g(dstRect);
                        break;
                    default:
                        matches = dstRect.a(srcRect.b());
                        break;
                }
                return Boolean.valueOf(matches);
            case 3:
                pf0 onBackClick = (pf0) this.payload;
                km0 composer = (km0) a;
                int intValue2 = ((Integer) b).intValue();
                // empty is the sentinel K() returns for an unfilled slot; each cached value below is
                // rebuilt only on that sentinel or a changed input.
                oh empty = vv.a;
                if (composer.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ng1[] emptyInputs = new ng1[0];
                    Context context = (Context) composer.j(b6.b);
                    // Copying the empty array gives wr.Z a fresh zero-length inputs array.
                    Object[] inputs = Arrays.copyOf(emptyInputs, 0);
                    pz saveFunction = new pz(9);
                    lu0 restoreFunction = new lu0(7, context);
                    p22 stateSaver = new p22(0, saveFunction, restoreFunction);
                    boolean contextChanged = composer.h(context);
                    Object value = composer.K();
                    if (contextChanged || value == empty) {
                        value = new df1(context, 0);
                        composer.f0(value);
                    }
                    // wr.Z receives the inputs, a saver pairing pz with lu0, and the cached df1
                    // factory; its result is used as the cf1 navigation controller.
                    cf1 navController = (cf1) wr.Z(inputs, stateSaver, (cl0) value, composer, 0, 4);
                    Object rememberedSlot = composer.K();
                    if (rememberedSlot == empty) {
                        // Created once for its slot with no input check, so the same o92 is handed
                        // to both effects and to the content below.
                        rememberedSlot = new o92();
                        composer.f0(rememberedSlot);
                    }
                    o92 rememberedState = (o92) rememberedSlot;
                    boolean onBackChanged = composer.h(onBackClick);
                    Object effect = composer.K();
                    if (onBackChanged || effect == empty) {
                        // The effect captures onBackClick and the shared o92; rebuilding it on a
                        // changed onBackClick keeps the current callback in it.
                        effect = new g(onBackClick, rememberedState, null, 7);
                        composer.f0(effect);
                    }
                    // onBackClick is passed to ow0.q as the key alongside the effect.
                    ow0.q((rl0) effect, composer, onBackClick);
                    // The back stack comes from navController.b.z, wrapped in jw1 and read through
                    // h02.l.
                    a82 backStack = navController.b.z;
                    jw1 backStackFlow = new jw1(backStack);
                    String route = null;
                    ee1 currentEntry = (ee1) h02.l(backStackFlow, null, composer, 48, 2).getValue();
                    // An empty back stack gives a null entry, hence a null destination and a null
                    // route.
                    te1 destination = currentEntry != null ? currentEntry.g : null;
                    if (destination != null) {
                        route = (String) destination.g.e;
                    }
                    Object routeEffect = composer.K();
                    if (routeEffect == empty) {
                        routeEffect = new nf(rememberedState, null, 0);
                        composer.f0(routeEffect);
                    }
                    // routeEffect is created once, but route goes to ow0.q as its key on every
                    // call.
                    ow0.q((rl0) routeEffect, composer, route);
                    // The content lambda given to es.c0 captures the navigation controller and the
                    // shared o92, and fields n and q of the value at os.a are passed as well.
                    h02.d(null, null, null, null, null, 0, ((ms) composer.j(os.a)).n, ((ms) composer.j(os.a)).q, new qg0(), es.c0(722878646, new ye(0, navController, rememberedState), composer), composer, 805306368, 63);
                } else {
                    composer.Q();
                }
                return jo2.a;
            case 4:
                db1 modifier = (db1) this.payload;
                km0 composer2 = (km0) a;
                ((Integer) b).intValue();
                // The incoming flags are unboxed and dropped; js.a0(1) supplies the flags for the
                // nested call instead, as in the other delegating branches.
                int changedFlags = js.a0(1);
                b10.b(modifier, composer2, changedFlags);
                return jo2.a;
            case 5:
                l92 titleHolder = (l92) this.payload;
                km0 composer3 = (km0) a;
                int intValue3 = ((Integer) b).intValue();
                if (composer3.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Title text comes from titleHolder.a.a and its style from field k of the
                    // value read at gn2.a.
                    String title = titleHolder.a.a;
                    aj2 value2 = ((en2) composer3.j(gn2.a)).k;
                    ii2.b(title, o91.y(ab1.b, 18.0f, 9.0f), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, value2, composer3, 48, 0, 131068);
                } else {
                    composer3.Q();
                }
                return jo2.a;
            case 6:
                qv content = (qv) this.payload;
                km0 composer4 = (km0) a;
                ((Integer) b).intValue();
                int changedFlags2 = js.a0(1);
                content.a(changedFlags2, composer4);
                return jo2.a;
            case 7:
                km0 composer5 = (km0) this.payload;
                db1 composed = (db1) a;
                db1 modifier2 = (bb1) b;
                // Only uv modifiers are replaced: their factory runs with ab1.b and the composer
                // and the result goes through mr.t; any other modifier joins composed unchanged.
                if (modifier2 instanceof uv) {
                    sl0 factory = ((uv) modifier2).i;
                    // sm2.g(3, factory) is called before the factory is used as a three-argument
                    // function.
                    sm2.g(3, factory);
                    modifier2 = mr.t(composer5, (db1) factory.e(ab1.b, composer5, 0));
                }
                return composed.c(modifier2);
            case 8:
                my1 holder = (my1) this.payload;
                ((Integer) a).intValue();
                if (b instanceof cv) {
                    cv observer = (cv) b;
                    hd1 observers = holder.h;
                    // The hd1 of observers is created on the first cv and stored in holder.h, so
                    // later cv arguments reuse it.
                    if (observers == null) {
                        observers = e32.a;
                        hd1 created = new hd1();
                        holder.h = created;
                        observers = created;
                    }
                    observers.k(observer);
                    // Each cv is recorded both in holder.h and in holder.f.
                    holder.f.b(observer);
                }
                // The three type checks are independent, so an object matching several of them
                // gets every action.
                if (b instanceof om0) {
                    holder.e((om0) b);
                }
                if (b instanceof mx1) {
                    ((mx1) b).c();
                }
                return jo2.a;
            case 9:
                oh2 argument = (oh2) this.payload;
                km0 composer6 = (km0) a;
                ((Integer) b).intValue();
                int changedFlags3 = js.a0(1);
                tr.o(argument, composer6, changedFlags3);
                return jo2.a;
            case 10:
                dg2 labelOwner = (dg2) this.payload;
                km0 composer7 = (km0) a;
                ((Integer) b).intValue();
                // V(666084174) and p(false) bracket the read of labelOwner.b, which is returned as
                // the label.
                composer7.V(666084174);
                String label = labelOwner.b;
                composer7.p(false);
                return label;
            case 11:
                rg textSpec = (rg) this.payload;
                km0 composer8 = (km0) a;
                int intValue4 = ((Integer) b).intValue();
                if (composer8.N(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The size value is 15 scaled by textSpec.g before g22.o, e.g. g = 1.2 gives
                    // 18.0.
                    ii2.b(textSpec.f, null, 0L, g22.o(15.0f * textSpec.g, 4294967296L), null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 262126);
                } else {
                    composer8.Q();
                }
                return jo2.a;
            case 12:
                t40 argument2 = (t40) this.payload;
                km0 composer9 = (km0) a;
                ((Integer) b).intValue();
                int changedFlags4 = js.a0(1);
                tr.f(argument2, composer9, changedFlags4);
                return jo2.a;
            case 13:
                r40 content2 = (r40) this.payload;
                km0 composer10 = (km0) a;
                ((Integer) b).intValue();
                int changedFlags5 = js.a0(1);
                content2.a(changedFlags5, composer10);
                return jo2.a;
            case 14:
                km0 composer11 = (km0) a;
                int intValue5 = ((Integer) b).intValue();
                if (composer11.N(intValue5 & 1, (intValue5 & 3) != 2)) {
                    throw null;
                }
                composer11.Q();
                return jo2.a;
            case 15:
                sn0 group = (sn0) this.payload;
                km0 composer12 = (km0) a;
                int intValue6 = ((Integer) b).intValue();
                if (composer12.N(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // A null group shows the new-group title; any other group shows the edit-group
                    // title.
                    ii2.b(group == null ? "新建分组" : "编辑分组", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.Q();
                }
                return jo2.a;
            case 16:
                tt0 content3 = (tt0) this.payload;
                km0 composer13 = (km0) a;
                ((Integer) b).intValue();
                int changedFlags6 = js.a0(1);
                content3.a(changedFlags6, composer13);
                return jo2.a;
            case 17:
                List list = (List) this.payload;
                km0 composer14 = (km0) a;
                int intValue7 = ((Integer) b).intValue();
                if (composer14.N(intValue7 & 1, (intValue7 & 3) != 2)) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        rl0 child = (rl0) list.get(i);
                        // The key is the hash of the composer's T, taken before the node opens.
                        int compositeKey = Long.hashCode(composer14.T);
                        pv nodeCompanion = pv.c;
                        hm nodeFactory = e3.B;
                        // Y() opens the node; when S is set the node is built with nodeFactory,
                        // otherwise i0() is called, and the key goes to e3.F before the child
                        // runs.
                        composer14.Y();
                        if (composer14.S) {
                            composer14.k(nodeFactory);
                        } else {
                            composer14.i0();
                        }
                        n22.G(e3.F, composer14, Integer.valueOf(compositeKey));
                        child.g(composer14, 0);
                        // p(true) closes the node opened by Y(), so every child runs inside its
                        // own node.
                        composer14.p(true);
                    }
                } else {
                    composer14.Q();
                }
                return jo2.a;
            case 18:
                rl0 saver = (rl0) this.payload;
                q12 scope = (q12) a;
                // The saver's list is checked item by item: null items pass, and a non-null item
                // the registry rejects throws with its index.
                List saved = (List) saver.g(scope, b);
                int size2 = saved.size();
                for (int i = 0; i < size2; i++) {
                    Object item = saved.get(i);
                    if (item != null) {
                        v12 registry = scope.g;
                        // A null registry accepts every item.
                        if (registry != null && !registry.d(item)) {
                            throw new IllegalArgumentException(("item at index " + i + " can't be saved: " + item).toString());
                        }
                    }
                }
                // An empty result becomes null; otherwise a copy in a new ArrayList is returned.
                if (!saved.isEmpty()) {
                    return new ArrayList(saved);
                }
                return null;
            case 19:
                pg2 handler = (pg2) this.payload;
                // Hands field a of the xj1 second argument to handler.e; the first argument is
                // unused.
                handler.e(((xj1) b).a);
                return jo2.a;
            case 20:
                ce args = (ce) this.payload;
                km0 composer15 = (km0) a;
                int intValue8 = ((Integer) b).intValue();
                int activityFlag = MainActivity.defaultFlag;
                if (composer15.N(intValue8 & 1, (intValue8 & 3) != 2)) {
                    pf.e(args.d, args.f, args.g, composer15, 584);
                } else {
                    composer15.Q();
                }
                return jo2.a;
            case 21:
                hc1 tracker = (hc1) this.payload;
                Set modified = (Set) a;
                vt0 pendingRef = new vt0();
                // The walk and the notifications both run while tracker.a is held, so they do not
                // overlap with other code synchronized on that object.
                synchronized (tracker.a) {
                    gd1 observed = tracker.b;
                    // The pa action is applied to every occupied element; afterwards pendingRef.g
                    // is read as a list of t62, and each one is given jo2.a.
                    pa action = new pa(modified, tracker, pendingRef, 13);
                    sm2.g(1, action);
                    Object[] elements = observed.b;
                    long[] metadata = observed.a;
                    int lastIndex = metadata.length - 2;
                    // Walk the metadata groups of the hash set and visit every occupied slot
                    if (lastIndex >= 0) {
                        int groupIndex = 0;
                        while (true) {
                            long word = metadata[groupIndex];
                            // The masked test equals the constant only when every byte of the word
                            // has its high bit set and is not 0xFF, so groups made only of such
                            // bytes are skipped without a slot walk.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Every group but the last walks 8 slots; for the last, groupIndex
                                // equals lastIndex, ~0 >>> 31 is 1, and only 7 slots are walked.
                                int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A low byte under 128 marks an occupied slot; shifting by 8
                                    // brings the next slot's byte down.
                                    if ((word & 0xffL) < 128L) {
                                        // The element index is the group times 8 plus the slot,
                                        // e.g. group 2 slot 3 is element 19.
                                        action.h(elements[(groupIndex << 3) + slot]);
                                    }
                                    word >>= 8;
                                }
                                // Only the last group walks fewer than 8 slots, so this ends the
                                // walk right after it.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            // Reached for the last group when the test above skipped it.
                            if (groupIndex == lastIndex) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                    List pending = (List) pendingRef.g;
                    if (pending != null) {
                        int size3 = pending.size();
                        for (int i = 0; i < size3; i++) {
                            t62 collected = (t62) pending.get(i);
                            collected.n(jo2.a);
                        }
                    }
                }
                return jo2.a;
            case 22:
                g90 receiver = (g90) this.payload;
                float newValue = ((Float) a).floatValue();
                ((Float) b).floatValue();
                receiver.b.h(newValue);
                return jo2.a;
            case 23:
                sn entry = (sn) this.payload;
                km0 composer16 = (km0) a;
                int intValue9 = ((Integer) b).intValue();
                if (composer16.N(intValue9 & 1, (intValue9 & 3) != 2)) {
                    rr0.a(t12.j(), "删除「" + entry.b + (char) 12301, v82.g(ab1.b, 18.0f), 0L, composer16, 384, 8);
                } else {
                    composer16.Q();
                }
                return jo2.a;
            case 24:
                ft1 content4 = (ft1) this.payload;
                km0 composer17 = (km0) a;
                ((Integer) b).intValue();
                int changedFlags7 = js.a0(1);
                content4.a(changedFlags7, composer17);
                return jo2.a;
            case 25:
                sx1 recomposer = (sx1) this.payload;
                Set<? extends Object> changed = (Set) a;
                qo continuation = null;
                synchronized (recomposer.c) {
                    // Changes are collected only when the state compares at or above Idle;
                    // otherwise the set is ignored and nothing is resumed.
                    if (((px1) recomposer.u.getValue()).compareTo(px1.Idle) >= 0) {
                        hd1 invalidations = recomposer.h;
                        // An f32 exposes its backing scatter set, which is walked slot by slot as
                        // in the other observers; any other Set is read through its iterator.
                        if (changed instanceof f32) {
                            hd1 changedScatter = ((f32) changed).f;
                            Object[] elements = changedScatter.b;
                            long[] metadata = changedScatter.a;
                            int lastIndex = metadata.length - 2;
                            // Walk the metadata groups of the hash set and visit every occupied slot
                            if (lastIndex >= 0) {
                                int groupIndex = 0;
                                while (true) {
                                    long word = metadata[groupIndex];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            if ((word & 0xffL) < 128L) {
                                                Object modifiedObject = elements[(groupIndex << 3) + slot];
                                                // fc2 objects are recorded only when e(1) returns
                                                // true; objects of any other type are recorded
                                                // unconditionally.
                                                if (!(modifiedObject instanceof fc2) || ((fc2) modifiedObject).e(1)) {
                                                    invalidations.a(modifiedObject);
                                                }
                                            }
                                            word >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }
                        } else {
                            Iterator<? extends Object> it = changed.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                if (!(next instanceof fc2) || ((fc2) next).e(1)) {
                                    invalidations.a(next);
                                }
                            }
                        }
                        // The continuation is taken under the lock but resumed only after the lock
                        // is released.
                        continuation = recomposer.y();
                    }
                }
                if (continuation != null) {
                    continuation.i(jo2.a);
                }
                return jo2.a;
            case 26:
                k12 collector = (k12) this.payload;
                int count = ((Integer) a).intValue();
                mz element = (mz) b;
                // Folds over context elements: every key except e3.c0 must map to the same element
                // in the collector's context, else MIN_VALUE is returned; e.g. a count of 3
                // becomes 4 on a match.
                nz key = element.getKey();
                mz collectedElement = collector.j.p(key);
                if (key != e3.c0) {
                    return Integer.valueOf(element != collectedElement ? Integer.MIN_VALUE : count + 1);
                }
                ex0 collectJob = (ex0) collectedElement;
                ex0 emitJob = (ex0) element;
                // Climb from the emitting job towards the collecting one through scope coroutines
                while (emitJob != null) {
                    if (emitJob == collectJob || !(emitJob instanceof g32)) {
                        break;
                    }
                    g32 scopeCoroutine = (g32) emitJob;
                    // Volatile read of the parent handle at offset lx0.f; a missing handle ends
                    // the climb with null.
                    fq parentHandle = (fq) ug.a.getObjectVolatile(scopeCoroutine, lx0.f);
                    if (parentHandle != null) {
                        emitJob = parentHandle.getParent();
                    } else {
                        emitJob = null;
                    }
                }
                // After the climb emitJob must be the collector's job itself; an emission from an
                // unrelated job climbs past it and throws.
                if (emitJob != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emitJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                }
                // The job element adds to the count only when the collector's context has one.
                return Integer.valueOf(collectJob != null ? count + 1 : count);
            case 27:
                ey1 pointerState = (ey1) this.payload;
                ss1 modifiers = (ss1) a;
                xj1 mutableStateOf = (xj1) b;
                // modifiers.a() runs before f takes the new value from the state's a.
                modifiers.a();
                pointerState.f = mutableStateOf.a;
                return jo2.a;
            case 28:
                l82 flowState = (l82) this.payload;
                Set modified2 = (Set) a;
                t62 toNotify = null;
                synchronized (flowState.a) {
                    hd1 dependencies = flowState.d;
                    if (dependencies == null) {
                        // Without tracked dependencies, the set b is tested against the modified
                        // set through vr.n0.
                        if (vr.n0((Iterable) modified2, flowState.b)) {
                            toNotify = flowState.f;
                        }
                    } else {
                        Object[] elements = dependencies.b;
                        long[] metadata = dependencies.a;
                        int lastIndex = metadata.length - 2;
                        // Walk the metadata groups of the hash set until an occupied slot was modified
                        if (lastIndex >= 0) {
                            int groupIndex = 0;
                            scan:
                            while (true) {
                                long word = metadata[groupIndex];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 0xffL) < 128L && modified2.contains(elements[(groupIndex << 3) + slot])) {
                                            toNotify = flowState.f;
                                            // The labelled break leaves both loops on the first
                                            // match, since one match is enough to notify.
                                            break scan;
                                        }
                                        word >>= 8;
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (groupIndex == lastIndex) {
                                    break;
                                }
                                groupIndex++;
                            }
                        }
                    }
                }
                // f is given jo2.a only after the lock on flowState.a is released.
                if (toNotify != null) {
                    toNotify.n(jo2.a);
                }
                return jo2.a;
            default:
                ta2 stateObserver = (ta2) this.payload;
                Set invalidated = (Set) a;
                AtomicReference pendingSlot = stateObserver.b;
                // Merges into pendingSlot without a lock: a null slot takes the set as is, a Set
                // is combined with the new set via wr.P, and a List gets it appended; any other
                // value reports an error and returns null.
                retry:
                while (true) {
                    Object current = pendingSlot.get();
                    Collection combined;
                    if (current == null) {
                        combined = invalidated;
                    } else if (current instanceof Set) {
                        combined = wr.P(new Set[]{(Set) current, invalidated});
                    } else if (current instanceof List) {
                        combined = vr.D0((Collection) current, wr.O(invalidated));
                    } else {
                        aw.b("Unexpected notification");
                        yc0.n();
                        return null;
                    }
                    // When the swap fails because another thread changed the slot, the merge
                    // restarts from the new value; a failure with the slot unchanged retries the
                    // same swap.
                    while (!pendingSlot.compareAndSet(current, combined)) {
                        if (pendingSlot.get() != current) {
                            continue retry;
                        }
                    }
                    // After a successful swap, c() decides whether an xg1 is handed to a.h.
                    if (stateObserver.c()) {
                        stateObserver.a.h(new xg1(22, stateObserver));
                    }
                    return jo2.a;
                }
        }
    }

    /**
     * Same as the three-argument constructor without its unused first parameter.
     */
    public SwitchLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
