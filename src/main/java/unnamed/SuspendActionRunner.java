/*
 * Runs one of twelve small suspendable actions from a single class, with actionId choosing the
 * branch: invoke builds a fresh instance through create and immediately runs its invokeSuspend.
 * create copies actionId and target. For ids 0, 3, 4, 7 and 11 it stores the call's value as the
 * new instance's argument; for the other ids it carries over this instance's argument and ignores
 * the value. invokeSuspend first passes the incoming result to Colors.throwOnFailure, then casts
 * argument and target to the types its id expects and performs the action; a mismatched type fails
 * with ClassCastException.
 */
package unnamed;

import android.app.NotificationManager;

import com.yinrss.reader.offline.OfflineCacheService;
import com.yinrss.reader.tts.TtsService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import sun.misc.Unsafe;

// One suspend body shared by several call sites; actionId selects which one runs.
public final class SuspendActionRunner extends SuspendBody implements TwoArgFunction {
   /**
    * Selects the branch in invoke, create and invokeSuspend; create's default branch always builds
    * id 11, so any id outside 0 to 10 behaves as 11.
    */
   public final int actionId;

   /**
    * Not final, because create assigns it after construction for the ids whose argument comes from
    * the call's value.
    */
   public Object argument;
   public final Object target;

   /**
    * Used where create fills in argument later; the second constructor sets argument up front.
    */
   public SuspendActionRunner(Object target, ContinuationHandle completion, int actionId) {
      super(2, completion);
      this.actionId = actionId;
      this.target = target;
   }

   public SuspendActionRunner(Object argument, Object target, ContinuationHandle completion, int actionId) {
      super(2, completion);
      this.actionId = actionId;
      this.argument = argument;
      this.target = target;
   }

   /**
    * Only ids 0 and 3 return invokeSuspend's result to the caller; every other id discards it and
    * returns UnitResult.INSTANCE. The value is cast to OfflineJobState for id 7, to TtsState for
    * the default branch, and to TaskScope otherwise.
    */
   @Override
   public final Object invoke(Object value, Object continuation) {
      int actionId = this.actionId;
      UnitResult unit = UnitResult.INSTANCE;
      switch (actionId) {
         case 0:
            {
               TaskScope scope = (TaskScope) value;
               return ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
            }
         case 1:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
               return unit;
            }
         case 2:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
               return unit;
            }
         case 3:
            {
               TaskScope scope = (TaskScope) value;
               return ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
            }
         case 4:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
               return unit;
            }
         case 5:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
               return unit;
            }
         case 6:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
               return unit;
            }
         case 7:
            {
               OfflineJobState state = (OfflineJobState) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, state)).invokeSuspend(unit);
               return unit;
            }
         case 8:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
               return unit;
            }
         case 9:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
               return unit;
            }
         case 10:
            {
               TaskScope scope = (TaskScope) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, scope)).invokeSuspend(unit);
               return unit;
            }
         default:
            {
               TtsState state = (TtsState) value;
               ((SuspendActionRunner) create((ContinuationHandle) continuation, state)).invokeSuspend(unit);
               return unit;
            }
      }
   }

   /**
    * For example, id 6 returns a runner holding the same OfflineCacheManager and String key
    * whatever value is passed, while id 4 stores the value as the TaskScope that its invokeSuspend
    * later reads.
    */
   @Override
   public final ContinuationHandle create(ContinuationHandle completion, Object value) {
      int actionId = this.actionId;
      Object target = this.target;
      switch (actionId) {
         case 0:
            {
               SuspendActionRunner chain = new SuspendActionRunner((JobHolder) target, completion, 0);
               chain.argument = value;
               return chain;
            }
         case 1:
            return new SuspendActionRunner((PlaybackViewModel) this.argument, (ObservableState) target, completion, 1);
         case 2:
            return new SuspendActionRunner((MessageSink) this.argument, (ObservableState) target, completion, 2);
         case 3:
            {
               SuspendActionRunner chain = new SuspendActionRunner((BlockingAction) target, completion, 3);
               chain.argument = value;
               return chain;
            }
         case 4:
            {
               SuspendActionRunner chain = new SuspendActionRunner((LifecycleScope) target, completion, 4);
               chain.argument = value;
               return chain;
            }
         case 5:
            return new SuspendActionRunner((DrawerHolder) this.argument, (DrawerGestureState) target, completion, 5);
         case 6:
            return new SuspendActionRunner((OfflineCacheManager) this.argument, (String) target, completion, 6);
         case 7:
            {
               SuspendActionRunner chain = new SuspendActionRunner((OfflineCacheService) target, completion, 7);
               chain.argument = value;
               return chain;
            }
         case 8:
            return new SuspendActionRunner((OfflineCacheManager) this.argument, (OfflineCacheRequest) target, completion, 8);
         case 9:
            return new SuspendActionRunner((PlaybackViewModel) this.argument, (String) target, completion, 9);
         case 10:
            return new SuspendActionRunner((TtsState) this.argument, (Callback) target, completion, 10);
         default:
            {
               SuspendActionRunner chain = new SuspendActionRunner((TtsService) target, completion, 11);
               chain.argument = value;
               return chain;
            }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int actionId = this.actionId;
         boolean installed = true;
         UnitResult unit = UnitResult.INSTANCE;
         Object target = this.target;
         switch (actionId) {
            case 0:
               {
                  Colors.throwOnFailure(result);
                  TaskScope scope = (TaskScope) this.argument;
                  JobHolder holder = (JobHolder) target;
                  // The previous job is taken out of jobRef before launching, so the reference is
                  // empty while the new job is launched, and the previous job is handed to
                  // ChainedAction.
                  JobHandle previous = (JobHandle) holder.jobRef.getAndSet(null);
                  AtomicReference jobRef = holder.jobRef;
                  LaunchedJob job = Launcher.launch(scope, null, null, new ChainedAction(previous, holder, null, 16), 3);
                  // store the new job unless another one was stored meanwhile
                  while (!jobRef.compareAndSet(null, job)) {
                     if (jobRef.get() != null) {
                        installed = false;
                        break;
                     }
                  }
                  // Returns true when the new job was stored and false when the reference was
                  // already non-null; in that case the launched job is not kept in jobRef.
                  return installed;
               }
            case 1:
               {
                  Colors.throwOnFailure(result);
                  PlaybackViewModel viewModel = (PlaybackViewModel) this.argument;
                  Iterable items = (List) ((ObservableState) target).getValue();
                  // The initial capacity comes from CollectionSizes.sizeOrDefault with 10 as the
                  // fallback argument; each SourceItem's five fields are copied into a new
                  // PlaybackItem in the same order.
                  ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
                  for (SourceItem item : (Iterable<SourceItem>) items) {
                     list.add(new PlaybackItem(item.first, item.second, item.third, item.fourth, item.fifth));
                  }
                  // The new list replaces entries, and entriesCache is reset to null in the same
                  // step.
                  viewModel.entries = list;
                  viewModel.entriesCache = null;
                  return unit;
               }
            case 2:
               {
                  MessageSink sink = (MessageSink) this.argument;
                  Colors.throwOnFailure(result);
                  int ordinal = ((TtsState) ((ObservableState) target).getValue()).engineStatus.ordinal();
                  // Only engine status ordinals 2 and 3 produce a message, each with a different
                  // fixed text; any other status returns with no output.
                  if (ordinal != 2) {
                     if (ordinal == 3) {
                        sink.showMessage("\u8bed\u97f3\u5f15\u64ce\u7f3a\u5c11\u4e2d\u6587\u8bed\u97f3\u5305\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u300c\u6587\u5b57\u8f6c\u8bed\u97f3\u300d\u91cc\u4e0b\u8f7d");
                     }
                  } else {
                     sink.showMessage("\u8fd9\u53f0\u8bbe\u5907\u6ca1\u6709\u53ef\u7528\u7684\u8bed\u97f3\u5f15\u64ce\uff0c\u8bf7\u5148\u5728\u7cfb\u7edf\u8bbe\u7f6e\u91cc\u5b89\u88c5");
                  }
                  return unit;
               }
            case 3:
               {
                  TaskScope scope = (TaskScope) this.argument;
                  Colors.throwOnFailure(result);
                  TaskContext context = scope.getContext();
                  BlockingAction action = (BlockingAction) target;
                  try {
                     InterruptGuard guard = new InterruptGuard();
                     // The guard is registered through Jobs.invokeOnCancelling on the job found in
                     // the scope's context, and the returned handle is kept in guard.cancelHandle.
                     guard.cancelHandle = Jobs.invokeOnCancelling(Jobs.jobOf(context), true, guard);
                     while (true) {
                        Unsafe unsafe = UnsafeHolder.UNSAFE;
                        long offset = InterruptGuard.STATE_OFFSET;
                        // The state is read as volatile. A zero state is swapped to zero, and the
                        // loop retries only if that swap fails; states 2 and 3 go straight to the
                        // call.
                        int state = unsafe.getIntVolatile(guard, offset);
                        if (state != 0) {
                           // 2 and 3 mean an interrupt is pending or done; any other non-zero state is invalid
                           if (state != 2 && state != 3) {
                              InterruptGuard.invalidState(state);
                              throw null;
                           }
                        } else if (!unsafe.compareAndSwapInt(guard, offset, state, 0)) {
                           continue;
                        }
                        try {
                           // The action runs once, and clearInterrupt still runs in the finally
                           // block whether the action returns or throws.
                           return action.call();
                        } finally {
                           guard.clearInterrupt();
                        }
                     }
                  } catch (Exception e) {
                     // An InterruptedException becomes a CancellationException that carries it as
                     // the cause, so an interrupt is reported as cancellation; any other exception
                     // is rethrown unchanged.
                     if (e instanceof InterruptedException) {
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                              .initCause(e);
                     }
                     throw e;
                  }
               }
            case 4:
               {
                  Colors.throwOnFailure(result);
                  TaskScope scope = (TaskScope) this.argument;
                  LifecycleScope lifecycleScope = (LifecycleScope) target;
                  ObservedLifecycle lifecycle = lifecycleScope.lifecycle;
                  // The scope is registered as an observer when the lifecycle's stage is
                  // INITIALIZED or later in LifecycleStage order. An earlier stage instead cancels
                  // the scope's job, and nothing happens if the context has no job.
                  if (lifecycle.currentState.compareTo(LifecycleStage.INITIALIZED) >= 0) {
                     lifecycle.addObserver(lifecycleScope);
                  } else {
                     JobHandle job = (JobHandle) scope.getContext().get(ContextKeys.JOB);
                     if (job != null) {
                        job.cancel(null);
                     }
                  }
                  return unit;
               }
            case 5:
               Colors.throwOnFailure(result);
               // The gesture is reset only when the drawer's current position is Closed: settled
               // becomes true, and offset and velocity drop to zero. Any other position leaves the
               // gesture untouched.
               if ((DrawerPosition) ((DrawerHolder) this.argument).dragState.currentValue.getValue() == DrawerPosition.Closed) {
                  DrawerGestureState gesture = (DrawerGestureState) target;
                  gesture.settled.setValue(Boolean.TRUE);
                  gesture.dragOffset.setFloatValue(0.0F);
                  gesture.dragVelocity.setFloatValue(0.0F);
               }
               return unit;
            case 6:
               {
                  Colors.throwOnFailure(result);
                  PendingRequests requests = ((OfflineCacheManager) this.argument).pendingRequests;
                  String key = (String) target;
                  // Because the waiter is removed by key, a second run with the same key finds
                  // null and resumes nothing; a key with no waiter is also a no-op.
                  ContinuationHandle waiter = (PendingContinuation) requests.waiters.remove(key);
                  if (waiter != null) {
                     waiter.resumeWith(Boolean.TRUE);
                  }
                  return unit;
               }
            case 7:
               {
                  OfflineJobState state = (OfflineJobState) this.argument;
                  Colors.throwOnFailure(result);
                  // An inactive state stops the service. An active one posts a notification built
                  // from the state under the fixed id 1002, which NotificationManager replaces on
                  // each update.
                  boolean active = state.active;
                  OfflineCacheService service = (OfflineCacheService) target;
                  if (!active) {
                     service.stopSelf();
                  } else {
                     service.getSystemService(NotificationManager.class).notify(1002, service.buildNotification(state));
                  }
                  return unit;
               }
            case 8:
               {
                  Colors.throwOnFailure(result);
                  OfflineCacheManager manager = (OfflineCacheManager) this.argument;
                  OfflineCacheRequest request = (OfflineCacheRequest) target;
                  int count = request.getCount();
                  ActiveJob cacheJob = manager.cacheJob;
                  // Nothing happens while a cache job exists and is active; otherwise any refresh
                  // job is cancelled before a new one is launched.
                  if (cacheJob == null || !cacheJob.isActive()) {
                     ActiveJob refreshJob = manager.refreshJob;
                     if (refreshJob != null) {
                        refreshJob.cancel(null);
                     }
                     MutableStateHolder state = manager.state;
                     Object value;
                     // This compare-and-set loop rereads the state and retries until a copy made
                     // from the current value is stored with no change in between.
                     while (!state.compareAndSet(value = state.getValue(),
                           OfflineJobState.copy((OfflineJobState) value, false, false, true, 0, null, null, 119))) {}
                     // The request's count, read before the check, is passed to the CacheAction
                     // for the new refresh job.
                     manager.refreshJob = Launcher.launch(manager.scope, null, null, new CacheAction(manager, count, null, 1), 3);
                  }
                  return unit;
               }
            case 9:
               {
                  Colors.throwOnFailure(result);
                  SpeechEngine engine = ((PlaybackViewModel) this.argument).speaker;
                  String key = (String) target;
                  // Same handoff as id 6, but the waiters map belongs to the view model's speech
                  // engine.
                  ContinuationHandle waiter = (PendingContinuation) engine.pendingRequests.waiters.remove(key);
                  if (waiter != null) {
                     waiter.resumeWith(Boolean.TRUE);
                  }
                  return unit;
               }
            case 10:
               Colors.throwOnFailure(result);
               // The callback fires only when the TtsState is not active.
               if (!((TtsState) this.argument).isActive()) {
                  ((Callback) target).invoke();
               }
               return unit;
            default:
               {
                  TtsState state = (TtsState) this.argument;
                  Colors.throwOnFailure(result);
                  boolean active = state.isActive();
                  TtsService service = (TtsService) target;
                  // When the state is inactive, the wake lock is released only if it is held, and
                  // then the service stops. When it is active, the media session, the playback
                  // state and the notification under id 1001 are refreshed in that order.
                  if (!active) {
                     if (service.getWakeLock().isHeld()) {
                        service.getWakeLock().release();
                     }
                     service.stopSelf();
                  } else {
                     service.updateMediaSession(state);
                     service.updatePlaybackState(state);
                     Object systemService = service.getSystemService("notification");
                     ((NotificationManager) systemService).notify(1001, service.buildNotification(state));
                  }
                  return unit;
               }
         }
      } catch (Throwable thrown) {
         // Every throwable, checked or unchecked, leaves through rethrow unwrapped, which lets
         // checked exceptions from action.call escape a method that declares none.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
