/*
 * Runs one of many zero-argument actions on the object held in callTarget, chosen by the opcode
 * fixed at construction and reached through a(). Each opcode casts callTarget to the type it
 * expects, so an opcode and its receiver must be paired correctly when the object is built, or a
 * ClassCastException follows. Cases 0, 8 and 14 return a real value, and every other branch
 * returns jo2.a as a unit result. Several opcodes repeat the same call: 2 and 5, 3 and 6, and the
 * Controller triplets 10–12, 15–17 and 24–26.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import com.yinrss.reader.offline.OfflineCacheService;

import java.util.List;

public final class DispatchAction extends cm0 implements cl0 {
    /**
     * Selects the branch in a(). Values 0 to 26 each have their own case, and any other value
     * falls to the default branch, which clears search history.
     */
    public final int opcode;

    /**
     * Everything except opcode goes to cm0, which takes flags before owner and receiver, an order
     * that differs from this constructor's parameters.
     */
    public DispatchAction(int arity, Object receiver, Class owner, String name, String signature, int flags, int opcode) {
        super(arity, flags, owner, receiver, name, signature);
        this.opcode = opcode;
    }

    @Override
    public final Object a() {
        switch (this.opcode) {
            case 0:
                View view = (View) this.callTarget;
                // Content capture is enabled only from API 30, but a session is looked up from API
                // 29, so on API 29 the lookup runs without the enable step.
                if (Build.VERSION.SDK_INT >= 30) {
                    ContentCaptureHelper.enable(view);
                }
                if (Build.VERSION.SDK_INT < 29) {
                    return null;
                }
                // A missing session yields null rather than a wrapper, so callers see null both
                // below API 29 and when no session exists.
                ContentCaptureSession session = ForegroundCompat.getSession(view);
                if (session != null) {
                    return new ku0(session, view);
                }
                return null;
            // Runs the Runnable synchronously on the calling thread before returning the unit
            // value.
            case 1:
                ((Runnable) this.callTarget).run();
                return jo2.a;
            case 2:
                ((TtsPlayer) this.callTarget).togglePlayPause();
                return jo2.a;
            case 3:
                ((TtsPlayer) this.callTarget).seekArticle(1);
                return jo2.a;
            case 4:
                ((TtsPlayer) this.callTarget).seekArticle(-1);
                return jo2.a;
            case 5:
                ((TtsPlayer) this.callTarget).togglePlayPause();
                return jo2.a;
            case 6:
                ((TtsPlayer) this.callTarget).seekArticle(1);
                return jo2.a;
            case 7:
                ((TtsPlayer) this.callTarget).stopAll();
                return jo2.a;
            case 8:
                // Apart from 0 and 14, this is the only branch that returns the target's own
                // result instead of jo2.a.
                return ((ResultSupplier) this.callTarget).get();
            case 9:
                ((Finishable) this.callTarget).finish();
                return jo2.a;
            case 10:
                ((Controller) this.callTarget).reset();
                return jo2.a;
            case 11:
                ((Controller) this.callTarget).update(true, false);
                return jo2.a;
            case 12:
                ((Controller) this.callTarget).update(true, true);
                return jo2.a;
            case 14:
                // Resolves the holder's focusKey into a vj0 and returns it.
                return vj0.fromKey(((FocusKeyHolder) this.callTarget).focusKey);
            case 15:
                ((Controller) this.callTarget).reset();
                return jo2.a;
            case 16:
                ((Controller) this.callTarget).update(true, false);
                return jo2.a;
            case 17:
                ((Controller) this.callTarget).update(true, true);
                return jo2.a;
            case 18:
                // Cases 18 and 19 read the current LoginUiState, check a guard, write a copy
                // through j(null, ...) and then launch a send in the view model's scope.
                LoginViewModel loginViewModel = (LoginViewModel) this.callTarget;
                bc2 stateFlow = loginViewModel.state;
                LoginUiState uiState = (LoginUiState) stateFlow.getValue();
                // Sending starts only when PhoneRules accepts the phone text as processed by
                // vc2.d0, isSending is false and cooldownSeconds is 0. For example, a valid number
                // with cooldownSeconds 30 is ignored and the call does nothing.
                if (PhoneRules.DEFAULT.isValid(vc2.d0(uiState.phone).toString()) && !uiState.isSending && uiState.cooldownSeconds == 0) {
                    // The copied state is published before the coroutine is launched, so a repeat
                    // call reads the new state rather than the one this guard checked.
                    stateFlow.j(null, LoginUiState.copy(uiState, null, null, true, false, false, 0, null, 379));
                    // The trailing 0 passed to SmsCodeSendContinuation separates this request from
                    // the one in case 19, which passes 1.
                    Coroutines.launch(MutableStateFactory.viewModelScope(loginViewModel), null, null, new SmsCodeSendContinuation(loginViewModel, uiState, null, 0), 3);
                }
                return jo2.a;
            case 19:
                LoginViewModel voiceViewModel = (LoginViewModel) this.callTarget;
                bc2 voiceStateFlow = voiceViewModel.state;
                LoginUiState voiceUiState = (LoginUiState) voiceStateFlow.getValue();
                // Unlike case 18, the whole guard here is delegated to getCanVoice.
                if (voiceUiState.getCanVoice()) {
                    voiceStateFlow.j(null, LoginUiState.copy(voiceUiState, null, null, false, true, false, 0, null, 375));
                    Coroutines.launch(MutableStateFactory.viewModelScope(voiceViewModel), null, null, new SmsCodeSendContinuation(voiceViewModel, voiceUiState, null, 1), 3);
                }
                return jo2.a;
            case 20:
                // Starts an offline caching run unless one is already going or there is nothing to
                // process.
                OfflineCacheManager offlineCacheManager = (OfflineCacheManager) this.callTarget;
                Context context = offlineCacheManager.context;
                CoroutineJob coroutineJob = offlineCacheManager.ttsJob;
                // While the stored job is active this branch returns at once, so it does not
                // launch a second job.
                if (coroutineJob != null && coroutineJob.isActive()) {
                    return jo2.a;
                }
                List messages = (List) offlineCacheManager.messageState.getValue();
                // With an empty message list, neither the service nor the job is started.
                if (messages.isEmpty()) {
                    return jo2.a;
                }
                bc2 pausedState = offlineCacheManager.pausedState;
                pausedState.getClass();
                // The paused flag is cleared and progress is reset before anything starts, so
                // observers see a fresh run. For example, 12 messages give an OfflineJobState
                // built from 12.
                pausedState.j(null, Boolean.FALSE);
                offlineCacheManager.progressState.j(null, new OfflineJobState(messages.size(), 238));
                Intent intent = new Intent(context, OfflineCacheService.class);
                context.startForegroundService(intent);
                // The launched job is stored in ttsJob, which lets the isActive check above reject
                // later calls while this run is going.
                offlineCacheManager.ttsJob = Coroutines.launch(offlineCacheManager.scope, null, null, new SuspendBlock(offlineCacheManager, messages, null, 29), 3);
                return jo2.a;
            case 21:
                ((OfflineCacheManager) this.callTarget).pause();
                return jo2.a;
            case 22:
                ((OfflineCacheManager) this.callTarget).resume();
                return jo2.a;
            case 23:
                ((OfflineCacheManager) this.callTarget).stop();
                return jo2.a;
            case 24:
                ((Controller) this.callTarget).reset();
                return jo2.a;
            case 25:
                ((Controller) this.callTarget).update(true, false);
                return jo2.a;
            case 26:
                ((Controller) this.callTarget).update(true, true);
                return jo2.a;
            case 13:
                // Commits a pending focus change: listeners are told their new focus state, then
                // both sets are emptied and the transaction is marked clean.
                NodeSet entering = ((FocusTransaction) this.callTarget).entering;
                NodeSet exiting = ((FocusTransaction) this.callTarget).exiting;
                ij0 focusOwner = ((FocusTransaction) this.callTarget).focusOwner;
                vj0 focusTargetNode = focusOwner.getFocusedTarget();
                qj0 inactive = qj0.Inactive;
                // group is used by whichever sweep runs, and only one sweep runs per call, so it
                // always starts at 0.
                int group = 0;
                // With no focused target, each listener in exiting is told it is Inactive.
                if (focusTargetNode == null) {
                    Object[] values = exiting.values;
                    long[] control = exiting.control;
                    int length = control.length - 2;
                    if (length >= 0) {
                        while (true) {
                            // Each control word holds one byte per slot. A slot whose byte is
                            // below 128 holds a listener at values[group*8+slot], so group 2, slot
                            // 3 reads values[19].
                            long word = control[group];
                            // A group that fails this mask test is skipped whole, without its
                            // slots being read.
                            if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group except the last, which gives 7. For
                                // example, group equal to length makes ~0 >>> 31 equal 1.
                                int slotsInGroup = 8 - (~(group - length) >>> 31);
                                for (int slot = 0; slot < slotsInGroup; slot++) {
                                    if ((255 & word) < 128) {
                                        ((FocusEventListener) values[(group << 3) + slot]).onFocusStateChanged(inactive);
                                    }
                                    // Shifts the next slot's byte into the low position.
                                    word >>= 8;
                                }
                                if (slotsInGroup != 8) {
                                    // A short group can only be the last one, so the scan ends
                                    // here.
                                    break;
                                }
                            }
                            if (group == length) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (focusTargetNode.attached) {
                    if (entering.contains(focusTargetNode)) {
                        // A target that is itself in entering is deactivated before its state is
                        // read.
                        focusTargetNode.deactivate();
                    }
                    // targetState is read once and reused for each ancestor listener below.
                    qj0 targetState = focusTargetNode.V0();
                    // Reports through cu0.check when the target's own node is not attached before
                    // its ancestors are visited.
                    if (!focusTargetNode.node.attached) {
                        cu0.check("visitAncestors called on an unattached node");
                    }
                    ModifierNode modifierNode = focusTargetNode.node;
                    // The walk starts at the target's node with its parent view node, then climbs
                    // one view node at a time, restarting at each parent's chain tail.
                    ViewNode viewNode = CoroutineScopes.findParent(focusTargetNode);
                    int targetCount = 0;
                    while (viewNode != null) {
                        // Chains whose aggregate mask has neither bit of 5120 are skipped. Inside
                        // a chain, nodes with bit 1024 are counted in targetCount.
                        if ((viewNode.chain.head.aggregateChildMask & 5120) == 0) {
                            modifierNode = null;
                        } else {
                            while (true) {
                                if (modifierNode != null) {
                                    int kindSet = modifierNode.kindSet;
                                    if ((kindSet & 5120) != 0) {
                                        if ((kindSet & 1024) != 0) {
                                            targetCount++;
                                        }
                                        if ((modifierNode instanceof FocusEventListener) && exiting.contains(modifierNode)) {
                                            // A listener met before a second counted node receives
                                            // targetState. Once two nodes with bit 1024 have been
                                            // passed, targetCount is 2 and the listener is told
                                            // ActiveParent instead.
                                            if (targetCount <= 1) {
                                                ((FocusEventListener) modifierNode).onFocusStateChanged(targetState);
                                            } else {
                                                ((FocusEventListener) modifierNode).onFocusStateChanged(qj0.ActiveParent);
                                            }
                                            // Removing the node from exiting keeps the sweep below
                                            // from also sending it Inactive.
                                            exiting.remove(modifierNode);
                                        }
                                    }
                                    modifierNode = modifierNode.next;
                                } else {
                                    break;
                                }
                            }
                        }
                        viewNode = viewNode.getParent();
                        // A parent without a chain yields a null node, so the inner walk does
                        // nothing for it.
                        modifierNode = (viewNode == null || viewNode.chain == null) ? null : viewNode.chain.tail;
                    }
                    // Listeners left in exiting were not met on the ancestor walk, so each one is
                    // told it is Inactive.
                    Object[] values = exiting.values;
                    long[] control = exiting.control;
                    int length = control.length - 2;
                    if (length >= 0) {
                        while (true) {
                            long word = control[group];
                            if ((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                                int slotsInGroup = 8 - (~(group - length) >>> 31);
                                for (int slot = 0; slot < slotsInGroup; slot++) {
                                    if ((255 & word) < 128) {
                                        ((FocusEventListener) values[(group << 3) + slot]).onFocusStateChanged(inactive);
                                    }
                                    word >>= 8;
                                }
                                if (slotsInGroup != 8) {
                                    break;
                                }
                            }
                            if (group == length) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // commitFocus runs when there is no focused target or the root reports Inactive.
                // It is skipped only when a target exists and the root is in some other state.
                if (!(focusOwner.getFocusedTarget() != null && focusOwner.root.V0() != inactive)) {
                    focusOwner.commitFocus();
                }
                // Whichever branch ran, both sets are cleared and dirty is reset, so the next
                // transaction starts empty.
                entering.clear();
                exiting.clear();
                ((FocusTransaction) this.callTarget).dirty = false;
                return jo2.a;
            // The default branch handles every unlisted opcode: it first empties the in-memory
            // history, then removes the stored key with apply(), which writes asynchronously.
            default:
                ((ReaderPrefsStore) this.callTarget).searchHistoryState.j(null, EmptyValues.list);
                ((ReaderPrefsStore) this.callTarget).prefs.edit().remove("search_history").apply();
                return jo2.a;
        }
    }
}
