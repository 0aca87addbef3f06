/*
 * Collects coroutine plumbing, modifier helpers, shared constants and a set of composable screens
 * for settings, reading history, search and playback. The coroutine side starts jobs through
 * launch and launchCoroutine, claims reusable waiters with compare-and-swap on Unsafe field
 * offsets, and runs a block under a merged context in startUndispatched. Every composable follows
 * one protocol: open a restart group, fold per-parameter change bits into a dirty mask, run or
 * skip the body, then attach a lambda that replays the call with the captured arguments. Screens
 * build on the smaller rows, titles, dividers, empty states and search field defined alongside
 * them.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextPaint;

import com.belvotia.rss.R;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import sun.misc.Unsafe;

public abstract class Coroutines {

   public static ImageVector cachedIcon;
   /**
    * Shared zero-length array assigned once in the static initializer, so callers can hand it out
    * instead of allocating a new empty array each time.
    */
   public static final Continuation[] EMPTY_CONTINUATIONS;
   public static final ColorRole SURFACE;
   public static final ColorRole ON_SURFACE;
   public static final ColorRole SURFACE_CONTAINER;
   public static final ColorRole ON_SURFACE_VARIANT;
   /**
    * Both copies are assigned from ON_SURFACE and ON_SURFACE_VARIANT in the static initializer,
    * and SECONDARY_SURFACE and SURFACE_TINT are set from these copies, so all four fields name
    * only two role objects.
    */
   public static final ColorRole ON_SURFACE_COPY;
   public static final ColorRole ON_SURFACE_VARIANT_COPY;
   public static final EmptyMarker EMPTY_MARKER;
   /**
    * Eight composable lambdas built once in the static initializer, each from its own factory
    * instance and a fixed integer key passed to the ComposableLambda constructor.
    */
   public static final ComposableLambda ICON_A;
   public static final ComposableLambda ICON_B;
   public static final ComposableLambda ICON_C;
   public static final ComposableLambda ICON_D;
   public static final ComposableLambda ICON_E;
   public static final ComposableLambda ICON_F;
   public static final ComposableLambda ICON_G;
   public static final ComposableLambda ICON_H;
   /**
    * Built once with a null first argument and a NoOpCache instance.
    */
   public static final CacheHolder DEFAULT_PROVIDER;
   public static final ColorRole PRIMARY;
   public static final ColorRole SECONDARY_SURFACE;
   /**
    * TEXT_ALPHA_DISABLED is 0.1, DISABLED_ALPHA is 0.38 and FULL_ALPHA is 1.0; schemeColors
    * applies DISABLED_ALPHA to every disabled role color it builds.
    */
   public static final float TEXT_ALPHA_DISABLED;
   public static final ColorRole SURFACE_TINT;
   public static final float DISABLED_ALPHA;
   public static final float FULL_ALPHA;
   public static final ColorRole ON_PRIMARY;
   /**
    * Five marker symbols created once in the static initializer, each built with 1 and labeled
    * with its own field name.
    */
   public static final Symbol COMPLETING_ALREADY;
   public static final Symbol COMPLETING_WAITING_CHILDREN;
   public static final Symbol COMPLETING_RETRY;
   public static final Symbol TOO_LATE_TO_CANCEL;
   public static final Symbol SEALED;
   public static final BooleanBox FALSE_BOX;
   public static final BooleanBox TRUE_BOX;
   /**
    * Returned by toElementArray for a null or empty list, so every empty result is this one shared
    * instance.
    */
   public static final ElementSource[] EMPTY_SEGMENTS;
   /**
    * Built with 2 in the static initializer; every ModifierKit.background call in this file passes
    * this same instance as its last argument.
    */
   public static final CountHolder ZERO_COUNT;
   /**
    * Vector created with a zero size and zero-length long and object arrays.
    */
   public static final ArrayBacked EMPTY_VECTOR;

   /**
    * Null and empty lists both collapse to the shared EMPTY_SEGMENTS array, so an empty result
    * must not be written into. Any other list is copied into a fresh array through the zero-length
    * toArray form; for example a list of two sources yields a new two-element array independent of
    * the list.
    */
   public static final ElementSource[] toElementArray(List list) {
      if (list == null || list.isEmpty()) {
         list = null;
      }

      if (list != null) {
         // The list itself is untyped, so an element that is not an ElementSource makes toArray
         // throw ArrayStoreException here rather than returning a partial array.
         ElementSource[] array = (ElementSource[]) list.toArray(new ElementSource[0]);
         if (array != null) {
            return array;
         }
      }
      return EMPTY_SEGMENTS;
   }

   /**
    * Appends a BlockElement wrapping the block to the end of the receiver's chain; the sibling
    * helpers B, C and D differ only in the element class they wrap the same block in.
    */
   public static final Modifier modifierWithBlockA(Modifier modifier, Block block) {
      return modifier.then(new BlockElement(block));
   }

   public static final Modifier modifierWithBlockB(Modifier modifier, Block block) {
      return modifier.then(new BlockWrapElement(block));
   }

   public static final Modifier modifierWithBlockC(Modifier modifier, Block block) {
      return modifier.then(new BlockCacheElement(block));
   }

   /**
    * Hex form of System.identityHashCode, independent of any overridden hashCode; an identity hash
    * of 255, for example, becomes ff. toStringSafe uses it to tag a continuation.
    */
   public static final String identityHex(Object value) {
      return Integer.toHexString(System.identityHashCode(value));
   }

   // Claims the reusable waiter held by the continuation, or creates a fresh one.
   public static final Waiter resumeWaiter(Continuation continuation) {
      // A continuation that is not a ResumeNode holds no reusable waiter, so a fresh Waiter built
      // with 1 is returned at once without touching any shared state.
      if (!(continuation instanceof ResumeNode)) {
         return new Waiter(1, continuation);
      }
      ResumeNode node = (ResumeNode) continuation;
      Symbol resumed = Completion.RESUMED;
      long offset = ResumeNode.stateOffset;
      Unsafe unsafe;
      Waiter result;
      Waiter claimed;
      claim:
      while (true) {
         // Each pass rereads the node's state field with a volatile load. A null state is replaced
         // by the resumed marker with a volatile store and nothing is claimed, so the method later
         // falls through to a fresh Waiter built with 2.
         unsafe = UnsafeHolder.unsafe;
         Object state = unsafe.getObjectVolatile(node, offset);
         result = null;
         if (state == null) {
            unsafe.putObjectVolatile(node, offset, resumed);
            claimed = null;
            break;
         }

         // A waiter parked in the state is taken by swapping the field to the resumed marker. A
         // failed swap is retried while the field still holds that same waiter; once it holds
         // something else, control returns to the outer loop to classify the new value.
         if (state instanceof Waiter) {
            do {
               unsafe = UnsafeHolder.unsafe;
               if (unsafe.compareAndSwapObject(node, ResumeNode.stateOffset, state, resumed)) {
                  claimed = (Waiter) state;
                  break claim;
               }
            } while (unsafe.getObjectVolatile(node, offset) == state);
            continue;
         }

         // The resumed marker or a Throwable keeps the loop going for another read; any other
         // value is reported through Preconditions.failWith, and the null return only follows that
         // call.
         if (state != resumed && !(state instanceof Throwable)) {
            Preconditions.failWith(state, "Inconsistent state ");
            return null;
         }
      }

      // The unsafe reference used here is the one read on the last pass of the loop. A claimed
      // waiter whose state is Cancelled with a non-null cause is cancelled through tryCancel and
      // discarded, so result stays null and a fresh Waiter built with 2 is returned instead.
      if (claimed != null) {
         long waiterOffset = Waiter.stateOffset;
         Object state = unsafe.getObjectVolatile(claimed, waiterOffset);
         if (state instanceof Cancelled && ((Cancelled) state).cause != null) {
            claimed.tryCancel();
         } else {
            // The flags are written before the state is published as ACTIVE, and both writes are
            // volatile, so a reader that observes ACTIVE with a volatile read also observes the
            // reset flags.
            unsafe.putIntVolatile(claimed, Waiter.flagsOffset, 536870911);
            unsafe.putObjectVolatile(claimed, waiterOffset, ActiveState.ACTIVE);
            result = claimed;
         }

         if (result != null) {
            return result;
         }
      }

      return new Waiter(2, continuation);
   }

   /**
    * Scope and context are merged by ContextUtils.newCoroutineContext before any job exists. A
    * LAZY start builds a ScopedCoroutine that also receives the block in its constructor; every
    * other mode builds a LoggingExceptionHandler with true. Both then get start(start, coroutine,
    * block) with the coroutine as its own receiver, and that same object is returned as the job
    * handle.
    */
   public static final LoggingExceptionHandler launch(CoroutineScope2 scope, CoroutineCtx context, StartMode start, BinaryOperation block) {
      CoroutineCtx newContext = ContextUtils.newCoroutineContext(scope, context);
      LoggingExceptionHandler coroutine;
      if (start == StartMode.LAZY) {
         coroutine = new ScopedCoroutine(newContext, block);
      } else {
         coroutine = new LoggingExceptionHandler(newContext, true);
      }
      coroutine.start(start, coroutine, block);
      return coroutine;
   }

   /**
    * Default-argument bridge: bit 0 of mask swaps the context for EmptyCoroutineContext.INSTANCE
    * and bit 1 swaps the start mode for StartMode.DEFAULT. submitSearch passes a null context, a
    * null start and mask 3, so both defaults apply and neither null reaches the four-argument
    * launch.
    */
   public static LoggingExceptionHandler launch(CoroutineScope2 scope, CoroutineCtx context, StartMode start, BinaryOperation block, int mask) {
      return launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 2) != 0 ? StartMode.DEFAULT : start, block);
   }

   /**
    * Chains a ClickHandlerModifier holding the handler onto the receiver, in the same way as the
    * block helpers.
    */
   public static final Modifier modifierWithHandler(Modifier modifier, ArgumentDispatchAction handler) {
      return modifier.then(new ClickHandlerModifier(handler));
   }

   public static final Modifier modifierWithBlockD(Modifier modifier, Block block) {
      return modifier.then(new BlockHookElement(block));
   }

   /**
    * Searches calculator.indices for index + 1, with the upper bound taken from entries.length, so
    * indices must hold at least that many ascending values. An exact match returns its position; a
    * miss leaves -lower - 1, which the final complement turns back into lower, the insertion
    * point. Example: indices [0, 3, 7] and index 4 give target 5; mid 1 holds 3 so lower becomes
    * 2, mid 2 holds 7 so upper becomes 1, found is -3 and ~(-3) returns 2.
    */
   public static final int binarySearch(RangeCalculator calculator, int index) {
      int[] segments = calculator.indices;
      int targetIndex = index + 1;
      int upper = calculator.entries.length - 1;
      int lower = 0;
      int found;

      while (true) {
         if (lower > upper) {
            found = -lower - 1;
            break;
         }
         // Addition binds tighter than >>>, so this is (lower + upper) >>> 1; the unsigned shift
         // keeps the midpoint correct even if the sum overflows int.
         found = lower + upper >>> 1;
         int value = segments[found];
         if (value < targetIndex) {
            lower = found + 1;
            continue;
         }
         if (value <= targetIndex) {
            break;
         }
         upper = found - 1;
      }

      if (found >= 0) {
         return found;
      }
      return ~found;
   }

   /**
    * NaN leaves the paint's alpha untouched. Other values are clamped to [0, 1] and scaled to 0 to
    * 255 with rounding, so 0.5 becomes round(127.5) = 128, -0.2 becomes 0 and 3.0 becomes 255.
    */
   public static final void setClampedAlpha(TextPaint paint, float alpha) {
      if (!Float.isNaN(alpha)) {
         float safeAlpha = alpha;
         if (alpha < 0.0F) {
            safeAlpha = 0.0F;
         }

         if (safeAlpha > 1.0F) {
            safeAlpha = 1.0F;
         }

         int actual = Math.round(safeAlpha * 255.0F);
         paint.setAlpha(actual);
      }
   }

   /**
    * Unlike the other modifier helpers this takes no receiver and returns the element alone, so
    * callers must chain it onto their own modifier.
    */
   public static final Modifier modifierWithPointer(PointerHandler handler) {
      return new PointerHandlerElement(handler);
   }

   /**
    * ResumeNode instances supply their own toString. For any other continuation the text is its
    * toString, an @ and the identity hex; if building that throws, the error is wrapped in a
    * Failure and the text falls back to the class name with the same suffix, such as
    * SomeTask@1b6d3586.
    */
   public static final String toStringSafe(Continuation continuation) {
      if (continuation instanceof ResumeNode) {
         return continuation.toString();
      }
      Object result;
      try {
         result = continuation + "@" + identityHex(continuation);
      } catch (Throwable error) {
         result = new Failure(error);
      }
      // Result.exceptionOrNull picks the branch: a Failure yields the class-name fallback, while a
      // successful String passes through the cast unchanged.
      return (String) (Result.exceptionOrNull(result) != null
            ? new StringBuilder(continuation.getClass().getName()).append('@').append(identityHex(continuation)).toString() : result);
   }

   /**
    * Peels exactly one UnwrapHolder layer and returns its value; any other object, including null,
    * comes back as is, and a holder nested inside a holder stays wrapped.
    */
   public static final Object unwrapValue(Object value) {
      UnwrapHolder holder;
      if (value instanceof UnwrapHolder) {
         holder = (UnwrapHolder) value;
      } else {
         holder = null;
      }
      return holder != null ? holder.value : value;
   }

   /**
    * Runs block on the calling thread under a context built from the completion's context and the
    * given one, returning either the block's result or COROUTINE_SUSPENDED. The fold with
    * SwitchLambda(2), starting from false, chooses plain plus when it yields false and
    * ContextUtils.foldCopies otherwise. Three paths follow: the same context object, a different
    * interceptor, or the same interceptor under a different context. Any throwable from any path
    * is rethrown unchanged through sneakyThrow.
    */
   public static final Object startUndispatched(CoroutineCtx context, BinaryOperation block, Continuation2 completion) {
      try {
         CoroutineCtx oldContext = completion.getContext();
         Boolean initial = Boolean.FALSE;
         CoroutineCtx newContext;
         if (!(Boolean) context.fold(new SwitchLambda(2), initial)) {
            newContext = oldContext.plus(context);
         } else {
            newContext = ContextUtils.foldCopies(oldContext, context, false);
         }
         // The active check runs before any coroutine object is created, so a failure here escapes
         // through the outer catch without the block ever starting.
         Checks.requireActive(newContext);
         Object result;
         // Reference comparison: only the very same context object takes this path, which starts a
         // SuspendBlock directly and needs no dispatch or thread-context work.
         if (newContext == oldContext) {
            SuspendBlock coroutine = new SuspendBlock(completion, newContext);
            result = SpacerHelpers.startUndispatched(coroutine, true, coroutine, block);
         } else {
            Element key = Element.INTERCEPTOR_KEY;
            // Interceptors are compared with Intrinsics.equal, so a different but equal
            // interceptor counts as the same and falls through to the UndispatchedCoroutine path
            // further down.
            if (!Intrinsics.equal(newContext.get(key), oldContext.get(key))) {
               // A different dispatcher: start through it and wait for the first decision.
               ResumeWrapper coroutine = new ResumeWrapper(completion, newContext);
               try {
                  // The block is wrapped as an unintercepted coroutine, intercepted, and resumed
                  // with UnitValue.INSTANCE through resumeCancellable. A throw during that start
                  // is unwrapped from CompletionWrapper, reported to the wrapper as a Failure and
                  // then rethrown, so both the wrapper and the caller see it.
                  Completion.resumeCancellable(CoroutineKit.intercepted(CoroutineKit.createUnintercepted(coroutine, coroutine, block)), UnitValue.INSTANCE);
               } catch (Throwable error) {
                  Throwable cause = error;
                  if (cause instanceof CompletionWrapper) {
                     cause = ((CompletionWrapper) cause).cause;
                  }
                  coroutine.resumeWith(new Failure(cause));
                  throw cause;
               }
               Unsafe unsafe;
               long offset;
               // Decision handshake on the wrapper's int field: 0 means undecided, and winning the
               // swap from 0 to 1 means this side suspends and returns COROUTINE_SUSPENDED. A
               // field reading 2 means the block finished first: its state is unwrapped, a
               // ThrowWrapper's cause is thrown, and any other value is returned. Any other
               // nonzero value fails with the fixed message. A lost swap rereads the field.
               do {
                  unsafe = UnsafeHolder.unsafe;
                  offset = ResumeWrapper.decisionOffset;
                  int decision = unsafe.getIntVolatile(coroutine, offset);
                  if (decision != 0) {
                     if (decision == 2) {
                        result = unwrapValue(coroutine.state());
                        if (result instanceof ThrowWrapper) {
                           throw ((ThrowWrapper) result).cause;
                        }
                        return result;
                     }
                     Preconditions.fail("Already suspended");
                     return null;
                  }
               } while (!unsafe.compareAndSwapInt(coroutine, offset, 0, 1));
               return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            // Same interceptor under a different context: the block runs right here in an
            // UndispatchedCoroutine, with no dispatch involved.
            UndispatchedCoroutine coroutine = new UndispatchedCoroutine(newContext, completion);
            CoroutineCtx coroutineContext = coroutine.context;
            // Thread-context values are installed before the block starts and restored in finally,
            // so the calling thread gets its old values back even when the block throws.
            Object oldValue = ThreadContexts.update(coroutineContext, null);
            try {
               result = SpacerHelpers.startUndispatched(coroutine, true, coroutine, block);
            } finally {
               ThreadContexts.restore(coroutineContext, oldValue);
            }
         }
         return result;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Density comes from the display metrics and the configuration's font scale. When
    * FontScaleSupport.forScale returns null for that scale, a ScaleFallback built from the same
    * scale is used as the converter; for example a scale of 1.3 with no converter yields new
    * ScaleFallback(1.3).
    */
   public static final ComposeDensity computeDensity(Context context) {
      float fontScale = context.getResources().getConfiguration().fontScale;
      FontScaleHolder converter;
      return new ComposeDensity(context.getResources().getDisplayMetrics().density, fontScale,
            (converter = FontScaleSupport.forScale(fontScale)) == null ? new ScaleFallback(fontScale) : converter);
   }

   /**
    * Draws a fixed label centered across the full width with vertical padding of 24, in the
    * bodyMedium style and the onSurfaceVariant color read from the composition locals.
    */
   public static final void showEndOfList(Modifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(111665954);
      // OR-ing 6 sets both bits of the modifier's slot, so dirty & 3 equals 2 plus bit 0 of
      // changed; the second shouldExecute argument is therefore true only when the caller set bit
      // 0.
      int dirty = changed | 6;
      Modifier result;
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         Modifier padded = SpacerModifiers.paddingAxesDefault(Modifiers.FILL_WIDTH, 0.0F, 24.0F, 1);
         TextStyle style = ((TypographyScheme) composer.consume(TypographyLocal.LOCAL)).bodyMedium;
         GroupActions.text("\u5df2\u7ecf\u5230\u5e95\u4e86", padded, ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).onSurfaceVariant, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, style, composer, 6, 0, 130040);
         // The restart lambda captures EmptyModifier after a run and the original modifier after a
         // skip, together with the original changed flags.
         result = EmptyModifier.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         result = modifier;
      }

      // A null scope leaves nothing to attach; otherwise the restart lambda stored in updateBlock
      // replays this call with the captured arguments. Every composable below ends the same way.
      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new RestartAction(changed, 4, result);
      }
   }

   /**
    * Reads the history list from settings as state and renders a full-size column with a top bar,
    * then either an empty-state message or a lazy list of entries, and finally an optional confirm
    * dialog outside the column. Slots are 4/2 for onNavigate and 32/16 for onCanvasChange; (dirty
    * & 0x13) != 18 is false only when bit 0 is clear and both callbacks report their unchanged
    * values 2 and 16.
    */
   public static final void showReadHistoryScreen(Function0 onNavigate, Block onCanvasChange, Composer composer, int changed) {
      composer.startRestartGroup(-1189011645);
      int dirty = changed | (composer.changedInstance(onNavigate) ? 4 : 2) | (composer.changedInstance(onCanvasChange) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         PageHolder controller = (PageHolder) composer.consume(PageScreens.CONTROLLER);
         // The collected entries state feeds the effect key, the top bar actions, the empty check
         // and the list content lambda.
         MutableValue entries = ElementsStore.collectAsState(controller.settings.readHistory, composer);
         Instant instant = (Instant) composer.consume(PageScreens.NOW);
         HistoryRepository historyRepository = (HistoryRepository) composer.consume(PageScreens.HISTORY_REPOSITORY);
         List entryList = (List) entries.getValue();
         // The sync effect lambda captures the repository and the entries state and is rebuilt
         // when either the repository instance or the entries state changes; the current list is
         // passed as the effect's key.
         boolean effectChanged = composer.changedInstance(historyRepository) | composer.changed(entries);
         Object syncEffect = composer.rememberedValue();
         EmptyValue empty = ComposeUtils.EMPTY;
         if (effectChanged || syncEffect == empty) {
            syncEffect = new CaptureLambda(historyRepository, entries, null, 1);
            composer.updateRememberedValue(syncEffect);
         }
         ComposeSupport.launchedEffect((BinaryOperation) syncEffect, composer, entryList);
         // Remembered once as false; it decides whether the dialog at the end is shown. The top
         // bar's DispatchBlock receives it alongside the entries, and the dialog's dismiss lambda,
         // confirm content and dismiss content receive it too.
         Object headerState = composer.rememberedValue();
         if (headerState == empty) {
            headerState = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(headerState);
         }
         MutableValue showHeader = (MutableValue) headerState;
         FillModifier fillSize = Modifiers.FILL_SIZE;
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(SurfaceSupport.TOP, Element.START, composer, 0);
         // Layout-node sequence repeated throughout the file: capture the compound key hash,
         // current locals and materialized modifier, start a node, create it when inserting or
         // reuse it otherwise, then set measure policy, locals, key hash and modifier in that
         // order before any children. Each such node is closed by a later endGroup(true).
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, fillSize);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ViewNode.LAYOUT_NODE);
         } else {
            composer.useNode();
         }
         SlotSetters.set(Element.SET_MEASURE_POLICY, composer, columnPolicy);
         SlotSetters.set(Element.SET_LOCALS, composer, locals);
         Integer keyHashValue = keyHash;
         SlotSetters.set(Element.SET_KEY_HASH, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         SlotSetters.set(Element.SET_MODIFIER, composer, materialized);
         // This replace group wraps the top bar and the body. The empty branch closes its inner
         // group and this one back to back, while the list branch closes its inner group at once
         // and this one after the lazy column, so both paths reach endGroup(true) at the same
         // depth.
         composer.startReplaceGroup(1707814961);
         ComposableLambda title = ComposeSupport.HISTORY_TITLE;
         ComposableLambda navigationIcon = ElementsStore.composableLambda(-629485901, new CaptureLambdaC(onNavigate, 4), composer);
         ComposableLambda actions = ElementsStore.composableLambda(-5871446, new DispatchBlock(entries, showHeader, 0), composer);
         TopBarColors colors = StateFactory.topBarColors(((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).surface, composer);
         StateValue entriesState = entries;
         TopBars.topBar(title, null, navigationIcon, actions, 0.0F, null, colors, composer, 3462, 178);
         if (((List) entriesState.getValue()).isEmpty()) {
            composer.startReplaceGroup(1708345742);
            showEmptyState("\u8fd8\u6ca1\u6709\u9605\u8bfb\u8bb0\u5f55\uff0c\u8bfb\u8fc7\u7684\u6587\u7ae0\u4f1a\u51fa\u73b0\u5728\u8fd9\u91cc",
                  null, null, null, composer, 6, 14);
            composer.endGroup(false);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(1708433193);
            composer.endGroup(false);
            // (dirty & 0x70) == 32 is onCanvasChange's changed value; together with the entries
            // state, the clock instance and the controller it decides whether the list content
            // lambda is rebuilt.
            boolean listChanged = composer.changed(entriesState) | composer.changedInstance(instant) | (dirty & 0x70) == 32 | composer.changedInstance(controller);
            Object listContent = composer.rememberedValue();
            if (listChanged || listContent == empty) {
               ListContentLambda content = new ListContentLambda(entriesState, instant, onCanvasChange, controller, 1);
               composer.updateRememberedValue(content);
               listContent = content;
            }
            ElementsStore.lazyColumn(fillSize, null, null, null, null, null, false, null, (Block) listContent, composer, 6, 510);
            composer.endGroup(false);
         }

         // Closes the column node, so the dialog below is emitted after the column rather than
         // inside it.
         composer.endGroup(true);
         // Both outcomes open a group with its own key, the false branch an empty one, so showing
         // and hiding the dialog occupy separately keyed groups.
         if ((Boolean) showHeader.getValue()) {
            composer.startReplaceGroup(-1247804616);
            Object dismiss = composer.rememberedValue();
            if (dismiss == empty) {
               dismiss = new ContentLambda(showHeader, 13);
               composer.updateRememberedValue(dismiss);
            }
            ComposeSupport.alertDialog((Function0) dismiss, ElementsStore.composableLambda(536768982, new DialogButtonContent(controller, showHeader, 0), composer), null,
                  ElementsStore.composableLambda(107110676, new DismissContent(showHeader, 3), composer), ComposeSupport.CLEAR_DIALOG_TITLE, ComposeSupport.CLEAR_DIALOG_TEXT,
                  null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1247244353);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new CoPhotoLambda(onNavigate, onCanvasChange, changed, 1);
      }
   }

   /**
    * Shows a small circular progress indicator, a spacer and a text in a centered row with
    * vertical padding of 20. Bit 0 of defaults marks the modifier as defaulted and bit 1 the text;
    * a defaulted text becomes a fixed loading label. Defaulted slots are preset to both bits (6 or
    * 0x30) instead of being compared.
    */
   public static final void showDateLabel(Modifier modifier, String text, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-1594949339);
      int modifierDefault = defaults & 1;
      int dirty;
      Modifier currentModifier = modifier;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else if ((changed & 6) == 0) {
         dirty = changed | (composer.changed(modifier) ? 4 : 2);
      } else {
         dirty = changed;
      }

      int textDefault = defaults & 2;
      String currentText = text;
      if (textDefault != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= composer.changed(text) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         Modifier base = EmptyModifier.INSTANCE;
         if (modifierDefault != 0) {
            currentModifier = base;
         }
         currentText = textDefault != 0 ? "\u52a0\u8f7d\u4e2d\u2026" : currentText;
         Modifier padded = SpacerModifiers.paddingAxesDefault(currentModifier.then(Modifiers.FILL_WIDTH), 0.0F, 20.0F, 1);
         Measurer2 rowPolicy = MeasureHelpers.measurePolicy(SurfaceSupport.CENTER, Element.CENTER_VERTICALLY, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, padded);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ViewNode.LAYOUT_NODE);
         } else {
            composer.useNode();
         }
         SlotSetters.set(Element.SET_MEASURE_POLICY, composer, rowPolicy);
         SlotSetters.set(Element.SET_LOCALS, composer, locals);
         Integer keyHashValue = keyHash;
         SlotSetters.set(Element.SET_KEY_HASH, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         SlotSetters.set(Element.SET_MODIFIER, composer, materialized);
         ProgressSupport.circular(Modifiers.size(base, 18.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
         SpacerHelpers.spacer(composer, Modifiers.size(base, 10.0F));
         TextStyle style = ((TypographyScheme) composer.consume(TypographyLocal.LOCAL)).bodyMedium;
         // dirty >> 3 & 0xe moves the text's slot, bits 4 to 6, into the first slot of the text
         // call; a changed text, 0x20, becomes 4.
         GroupActions.text(currentText, null, ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty >> 3 & 0xe, 0,
               131066);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda gets the resolved modifier and text, so after a run with defaults it
         // holds EmptyModifier and the loading label, while the original defaults mask goes along
         // unchanged.
         scope.updateBlock = new LabelLambda(currentModifier, currentText, changed, defaults);
      }
   }

   /**
    * Renders the settings page: a top bar, a scrollable weighted column with account, appearance,
    * reading-history, offline and about sections separated by dividers, then onBack rendered in
    * the outer column, and up to two dialogs driven by remembered flags. Values come from the
    * controller's settings flows and the offline manager's cache list, each collected as state.
    */
   public static final void showSettingsScreen(ComposableLambda onBack, Function0 onOpenFeedback, Function0 onOpenAbout, Function0 onOpenReadHistory, Function0 onOpenOfflineCache, BinaryOperation onMessage, Composer composer, int changed) {
      composer.startRestartGroup(-374831400);
      // Slots: onOpenFeedback 32/16, onOpenAbout 256/128, onOpenReadHistory 2048/1024,
      // onOpenOfflineCache 16384/8192, onMessage 131072/65536; onBack's slot comes only from
      // changed. The comparison with 74898 is false only when bit 0 is clear, onBack's slot reads
      // 2 and every callback reports its unchanged value.
      int dirty = changed | (composer.changedInstance(onOpenFeedback) ? 32 : 16) | (composer.changedInstance(onOpenAbout) ? 256 : 128) | (composer.changedInstance(onOpenReadHistory) ? 2048 : 1024)
            | (composer.changedInstance(onOpenOfflineCache) ? 16384 : 8192) | (composer.changedInstance(onMessage) ? 131072 : 65536);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
         PageHolder controller = (PageHolder) composer.consume(PageScreens.CONTROLLER);
         // Both the size label below and the offline row read this collected list of cached audio
         // entries.
         StateValue cachedAudios = ElementsStore.collectAsState((StateSource) ((OfflineManager) composer.consume(PageScreens.OFFLINE_MANAGER)).cache.entries, composer);
         boolean cacheChanged = composer.changed((List) cachedAudios.getValue());
         Object sizeText = composer.rememberedValue();
         EmptyValue empty = ComposeUtils.EMPTY;
         // The size label is rebuilt when the list changes: byte sizes are summed, shown with one
         // decimal in MB from 1048576 bytes up, and otherwise as whole KB by integer division. For
         // example 1572864 bytes give 1.5 MB, 1048575 bytes give 1023 KB and an empty list gives 0
         // KB. String.format uses the default locale, so the decimal separator follows it.
         if (cacheChanged || sizeText == empty) {
            Iterator iterator = ((List) cachedAudios.getValue()).iterator();
            long totalBytes = 0L;
            while (iterator.hasNext()) {
               totalBytes += ((CachedAudio) iterator.next()).sizeBytes;
            }
            sizeText = totalBytes >= 1048576L
                  ? String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(totalBytes / 1024.0 / 1024.0)}, 1))
                  : totalBytes / 1024L + " KB";
            composer.updateRememberedValue(sizeText);
         }
         String cacheSize = (String) sizeText;
         SettingsStore settings = controller.settings;
         StateValue account = ElementsStore.collectAsState(settings.account, composer);
         StateValue themeMode = ElementsStore.collectAsState(settings.themeMode, composer);
         StateValue readHistory = ElementsStore.collectAsState(settings.readHistory, composer);
         StateValue fontSize = ElementsStore.collectAsState(settings.fontSize, composer);
         String unionId = ((Account) account.getValue()).unionId;
         String email = ((Account) account.getValue()).email;
         // The feedback link depends only on the union id and the email: a non-blank union id
         // wins, then a non-blank email, otherwise the bare link, and the chosen value is encoded
         // with Uri.encode before it is appended.
         boolean accountChanged = composer.changed(unionId) | composer.changed(email);
         Object link = composer.rememberedValue();
         if (accountChanged || link == empty) {
            String currentUnionId = ((Account) account.getValue()).unionId;
            String currentEmail = ((Account) account.getValue()).email;
            if (!StringUtils.isBlank(currentUnionId)) {
               link = "https://feedback.example/?union_id=" + Uri.encode(currentUnionId);
            } else if (!StringUtils.isBlank(currentEmail)) {
               link = "https://feedback.example/?mail=" + Uri.encode(currentEmail);
            } else {
               link = "https://feedback.example/";
            }
            composer.updateRememberedValue(link);
         }
         String feedbackUrl = (String) link;
         // Two independent flags, each remembered once as false: this one opens the logout dialog
         // and the next one the font-size dialog, both emitted at the end of this function.
         Object logoutState = composer.rememberedValue();
         if (logoutState == empty) {
            logoutState = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(logoutState);
         }
         MutableValue showLogoutDialog = (MutableValue) logoutState;
         Object fontState = composer.rememberedValue();
         if (fontState == empty) {
            fontState = StateFactory.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(fontState);
         }
         MutableValue showFontDialog = (MutableValue) fontState;
         FillModifier fillSize = Modifiers.FILL_SIZE;
         VerticalArrangement top = SurfaceSupport.TOP;
         HorizontalAlignment start = Element.START;
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, fillSize);
         composer.startNode();
         boolean inserting = composer.inserting;
         ComposeNode nodeFactory = ViewNode.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeLambda setMeasurePolicy = Element.SET_MEASURE_POLICY;
         SlotSetters.set(setMeasurePolicy, composer, columnPolicy);
         ComposeLambda setLocals = Element.SET_LOCALS;
         SlotSetters.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         ComposeLambda setKeyHash = Element.SET_KEY_HASH;
         SlotSetters.set(setKeyHash, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         ComposeLambda setModifier = Element.SET_MODIFIER;
         SlotSetters.set(setModifier, composer, materialized);
         ComposableLambda title = SurfaceSupport.SETTINGS_TITLE;
         CompositionLocal colorLocal = Locals.COLOR_SCHEME;
         TopBars.topBar(title, null, null, null, 0.0F, null, StateFactory.topBarColors(((ColorScheme) composer.consume(colorLocal)).surface, composer), composer, 6, 190);
         // The scroll column takes a weight of 1 so it fills the height left under the top bar,
         // and its scroll state comes from Completion.rememberScroll.
         Modifier scrollable = Completion.verticalScroll(new WeightModifier(1.0F, true), Completion.rememberScroll(composer));
         ColumnPolicy scrollPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
         int scrollKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap scrollLocals = composer.currentLocals();
         Modifier scrollMaterialized = MaterializeHelper.materialize(composer, scrollable);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, scrollPolicy);
         SlotSetters.set(setLocals, composer, scrollLocals);
         // Nested nodes write the key hash through ComposeHelpers.applyCompositeKey instead of the
         // set-and-finishUpdate pair used for the outermost node; the modifier is still set last.
         ComposeHelpers.applyCompositeKey(scrollKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, scrollMaterialized);
         showSectionTitle("\u8d26\u53f7", composer, 6);
         EmptyModifier base = EmptyModifier.INSTANCE;
         Modifier accountPadding = SpacerModifiers.paddingAxesDefault(base, 20.0F, 0.0F, 2);
         ColumnPolicy accountPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
         int accountKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap accountLocals = composer.currentLocals();
         Modifier accountMaterialized = MaterializeHelper.materialize(composer, accountPadding);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, accountPolicy);
         SlotSetters.set(setLocals, composer, accountLocals);
         ComposeHelpers.applyCompositeKey(accountKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, accountMaterialized);
         // When logged in the label is the email, or a fixed fallback text if the email is blank;
         // when logged out it is another fixed text. The hint below it likewise switches between
         // two fixed texts on the login state.
         String accountLabel;
         if (((Account) account.getValue()).isLoggedIn()) {
            accountLabel = ((Account) account.getValue()).email;
            if (StringUtils.isBlank(accountLabel)) {
               accountLabel = "\u5df2\u767b\u5f55";
            }
         } else {
            accountLabel = "\u672a\u767b\u5f55";
         }
         CompositionLocal typographyLocal = TypographyLocal.LOCAL;
         GroupActions.text(accountLabel, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((TypographyScheme) composer.consume(typographyLocal)).titleMedium, composer, 0, 24960, 110590);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 4.0F));
         String syncHint = ((Account) account.getValue()).isLoggedIn()
               ? "\u8ba2\u9605\u504f\u597d\u4f1a\u540c\u6b65\u5230\u670d\u52a1\u5668\uff0c\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\u540e\u81ea\u52a8\u751f\u6548\u3002"
               : "\u5f53\u524d\u8ba2\u9605\u53ea\u4fdd\u5b58\u5728\u8fd9\u53f0\u8bbe\u5907\u4e0a\u3002";
         TextStyle hintStyle = ((TypographyScheme) composer.consume(typographyLocal)).bodyMedium;
         GroupActions.text(syncHint, null, ((ColorScheme) composer.consume(colorLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 12.0F));
         SpacedArrangement buttonSpacing = new SpacedArrangement(12.0F, true, new Preconditions(1));
         VerticalAlignment alignTop = Element.ALIGN_TOP;
         Measurer2 buttonPolicy = MeasureHelpers.measurePolicy(buttonSpacing, alignTop, composer, 6);
         int buttonKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap buttonLocals = composer.currentLocals();
         Modifier buttonMaterialized = MaterializeHelper.materialize(composer, base);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, buttonPolicy);
         SlotSetters.set(setLocals, composer, buttonLocals);
         ComposeHelpers.applyCompositeKey(buttonKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, buttonMaterialized);
         // Logged in: one button sets the logout flag through a remembered ContentLambda, and a
         // second button bound to onOpenAbout appears only when the email is blank but a union id
         // exists. Logged out: one button bound to onOpenFeedback. dirty >> 6 & 0xe and dirty >> 3
         // & 0xe move those callbacks' slots to the button's first slot, for example 256 >> 6 = 4
         // and 32 >> 3 = 4.
         if (((Account) account.getValue()).isLoggedIn()) {
            composer.startReplaceGroup(-878925577);
            Object showLogout = composer.rememberedValue();
            if (showLogout == empty) {
               showLogout = new ContentLambda(showLogoutDialog, 18);
               composer.updateRememberedValue(showLogout);
            }
            Function0 onLogout = (Function0) showLogout;
            ComposableLambda logoutLabel = SurfaceSupport.ACCOUNT_BUTTON_LABEL;
            SpacerModifiers.button(onLogout, null, false, null, null, null, null, logoutLabel, composer, 805306374, 510);
            if (StringUtils.isBlank(((Account) account.getValue()).email) && !StringUtils.isBlank(((Account) account.getValue()).unionId)) {
               composer.startReplaceGroup(-878660062);
               SpacerModifiers.button(onOpenAbout, null, false, null, null, null, null, SurfaceSupport.EXTRA_BUTTON_LABEL, composer, dirty >> 6 & 0xe | 0x30000000, 510);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-878554352);
               composer.endGroup(false);
            }
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-878523321);
            SpacerModifiers.button(onOpenFeedback, null, false, null, null, null, null, SurfaceSupport.SIGN_IN_BUTTON_LABEL, composer, dirty >> 3 & 0xe | 0x30000000, 510);
            composer.endGroup(false);
         }
         // Closes the button row, then after the spacer closes the account column, so the spacer
         // sits inside the account column below the buttons.
         composer.endGroup(true);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 16.0F));
         composer.endGroup(true);
         showDivider(null, composer, 0, 1);
         showSectionTitle("\u5916\u89c2", composer, 6);
         Modifier themePadding = SpacerModifiers.paddingAxes(Modifiers.FILL_WIDTH, 20.0F, 4.0F);
         Measurer2 themePolicy = MeasureHelpers.measurePolicy(new SpacedArrangement(8.0F, true, new Preconditions(1)), alignTop, composer, 6);
         int themeKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap themeLocals = composer.currentLocals();
         Modifier themeMaterialized = MaterializeHelper.materialize(composer, themePadding);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, themePolicy);
         SlotSetters.set(setLocals, composer, themeLocals);
         ComposeHelpers.applyCompositeKey(themeKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, themeMaterialized);
         // Each theme chip gets its own remembered method reference to setThemeMode on the
         // settings store, rebuilt only when the store instance changes; the three differ only in
         // the last integer given to MethodRef. The current mode is read again for each chip, and
         // 54 sets bits 1, 2, 4 and 5 so showThemeOption never compares label or value.
         ThemeMode systemCurrent = (ThemeMode) themeMode.getValue();
         boolean systemChanged = composer.changedInstance(settings);
         Object systemSetter = composer.rememberedValue();
         if (systemChanged || systemSetter == empty) {
            systemSetter = new MethodRef(1, settings, SettingsStore.class, "setThemeMode",
                  "setThemeMode(Lcom/yinrss/reader/data/local/ThemeMode;)V", 0, 9);
            composer.updateRememberedValue(systemSetter);
         }
         Block onSystem = (Block) (CallableRef) systemSetter;
         showThemeOption("\u8ddf\u968f\u7cfb\u7edf", ThemeMode.SYSTEM, systemCurrent, onSystem, composer, 54);
         ThemeMode lightCurrent = (ThemeMode) themeMode.getValue();
         boolean lightChanged = composer.changedInstance(settings);
         Object lightSetter = composer.rememberedValue();
         if (lightChanged || lightSetter == empty) {
            lightSetter = new MethodRef(1, settings, SettingsStore.class, "setThemeMode", "setThemeMode(Lcom/yinrss/reader/data/local/ThemeMode;)V",
                  0, 10);
            composer.updateRememberedValue(lightSetter);
         }
         Block onLight = (Block) (CallableRef) lightSetter;
         showThemeOption("\u6d45\u8272", ThemeMode.LIGHT, lightCurrent, onLight, composer, 54);
         ThemeMode darkCurrent = (ThemeMode) themeMode.getValue();
         boolean darkChanged = composer.changedInstance(settings);
         Object darkSetter = composer.rememberedValue();
         if (darkChanged || darkSetter == empty) {
            darkSetter = new MethodRef(1, settings, SettingsStore.class, "setThemeMode", "setThemeMode(Lcom/yinrss/reader/data/local/ThemeMode;)V",
                  0, 11);
            composer.updateRememberedValue(darkSetter);
         }
         Block onDark = (Block) (CallableRef) darkSetter;
         showThemeOption("\u6df1\u8272", ThemeMode.DARK, darkCurrent, onDark, composer, 54);
         composer.endGroup(true);
         // The font row's summary is the current size label followed by a fixed hint; tapping the
         // row sets the font-dialog flag through a remembered ContentLambda.
         String fontSummary = ((FontSize) fontSize.getValue()).label
               .concat("\uff08\u5728\u6587\u7ae0\u9875\u70b9 T \u4e5f\u53ef\u4ee5\u8c03\u6574\uff09");
         Object openFont = composer.rememberedValue();
         if (openFont == empty) {
            openFont = new ContentLambda(showFontDialog, 19);
            composer.updateRememberedValue(openFont);
         }
         showSettingRow("\u6b63\u6587\u5b57\u53f7", fontSummary, (Function0) openFont, composer, 390, 8);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 16.0F));
         showDivider(null, composer, 0, 1);
         showSectionTitle("\u9605\u8bfb\u8bb0\u5f55", composer, 6);
         // The history row shows a fixed text when empty, otherwise the entry count followed by a
         // fixed suffix. dirty >> 3 & 0x380 moves onOpenReadHistory's slot, bits 10 to 12, into
         // showSettingRow's click slot, bits 7 to 9: 2048 >> 3 = 256. The 6 presets the title
         // slot, leaving the value slot for the callee to compare.
         showSettingRow("\u9605\u8bfb\u8bb0\u5f55",
               ((List) readHistory.getValue()).isEmpty() ? "\u8fd8\u6ca1\u6709\u9605\u8bfb\u8bb0\u5f55"
               : ((List) readHistory.getValue()).size() + " \u7bc7\u5df2\u8bfb", onOpenReadHistory, composer, dirty >> 3 & 0x380 | 6, 8);
         showDivider(null, composer, 0, 1);
         showSectionTitle("\u79bb\u7ebf", composer, 6);
         // The offline row shows a fixed prompt when nothing is cached, otherwise the item count
         // and the size label computed above. dirty >> 6 & 0x380 maps onOpenOfflineCache's slot
         // the same way: 16384 >> 6 = 256.
         showSettingRow("\u79bb\u7ebf\u97f3\u9891\u7f13\u5b58",
               ((List) cachedAudios.getValue()).isEmpty()
               ? "\u7f13\u5b58\u6211\u7684\u8ba2\u9605\u91cc\u6700\u65b0\u7684\u6587\u7ae0\u97f3\u9891\uff0c\u65e0\u7f51\u7edc\u65f6\u4e5f\u80fd\u6536\u542c"
               : "\u5df2\u7f13\u5b58 " + ((List) cachedAudios.getValue()).size() + " \u7bc7 \u00b7 " + cacheSize, onOpenOfflineCache, composer,
               dirty >> 6 & 0x380 | 6, 8);
         showDivider(null, composer, 0, 1);
         showSectionTitle("\u5173\u4e8e", composer, 6);
         // (dirty & 0x70000) == 131072 is onMessage's changed value; the remembered LinkAction is
         // rebuilt when that or the feedback link changes.
         boolean messageChanged = (dirty & 0x70000) == 131072;
         boolean linkChanged = composer.changed(feedbackUrl) | messageChanged;
         Object openLink = composer.rememberedValue();
         if (linkChanged || openLink == empty) {
            openLink = new LinkAction(0, onMessage, feedbackUrl);
            composer.updateRememberedValue(openLink);
         }
         showSettingRow("\u95ee\u9898\u53cd\u9988",
               "\u4f7f\u7528\u4e2d\u9047\u5230\u95ee\u9898\u6216\u6709\u5efa\u8bae\uff0c\u90fd\u53ef\u4ee5\u544a\u8bc9\u6211\u4eec",
               (Function0) openLink, composer, 54, 8);
         // Defaults 12 includes bit 2, so showSettingRow turns the click into null and this row is
         // not clickable.
         showSettingRow("\u7248\u672c", "1.2.7", null, composer, 54, 12);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 24.0F));
         composer.endGroup(true);
         // onBack is rendered after the scroll column closes, as the last child of the outer
         // column.
         onBack.render(composer, 6);
         composer.endGroup(true);
         // Dialogs are emitted after the outer column closes. Each dismisses through its own
         // remembered ContentLambda on its flag; the font dialog's body receives the controller,
         // the flag and the font size state, and the logout dialog's confirm content receives the
         // controller and its flag.
         if ((Boolean) showFontDialog.getValue()) {
            composer.startReplaceGroup(318250202);
            Object closeFont = composer.rememberedValue();
            if (closeFont == empty) {
               closeFont = new ContentLambda(showFontDialog, 20);
               composer.updateRememberedValue(closeFont);
            }
            ComposeSupport.alertDialog((Function0) closeFont, ElementsStore.composableLambda(-913508955, new DismissContent(showFontDialog, 5), composer), null, null, SurfaceSupport.FONT_DIALOG_TITLE,
                  ElementsStore.composableLambda(-137856534, new FontSizeDialogContent(controller, showFontDialog, fontSize, 1), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(319772426);
            composer.endGroup(false);
         }

         if ((Boolean) showLogoutDialog.getValue()) {
            composer.startReplaceGroup(319814803);
            Object closeLogout = composer.rememberedValue();
            if (closeLogout == empty) {
               closeLogout = new ContentLambda(showLogoutDialog, 21);
               composer.updateRememberedValue(closeLogout);
            }
            ComposeSupport.alertDialog((Function0) closeLogout, ElementsStore.composableLambda(1046455950, new DialogButtonContent(controller, showLogoutDialog, 1), composer), null,
                  ElementsStore.composableLambda(1136516240, new DismissContent(showLogoutDialog, 6), composer), SurfaceSupport.ACCOUNT_DIALOG_TITLE, SurfaceSupport.ACCOUNT_DIALOG_TEXT, null, 0L, 0L, 0L, 0L, null, composer, 1772598,
                  16276);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(320359690);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SettingsRestart(onBack, onOpenFeedback, onOpenAbout, onOpenReadHistory, onOpenOfflineCache, onMessage, changed);
      }
   }

   /**
    * Draws a pill-shaped text row: optional leading icon, a weighted basic text field with a
    * placeholder built from value and label, then either the supporting text, a clear button when
    * there is text, or nothing. Slots run value 4/2, onValueChange 32/16, label 256/128, modifier
    * 2048/1024, then icon, supporting text, trailing click and action starting at bits 13, 16, 19
    * and 22. Defaults bits 0x10, 0x20, 0x40 and 0x80 replace those last four.
    */
   public static final void showTextFieldWithLabel(String value, Block onValueChange, String label, Modifier modifier, ImageVector leadingIcon, String supportingText, Function0 onTrailingClick, Function0 onAction, Composer composer, int changed,
         int defaults) {
      composer.startRestartGroup(-673268040);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(value) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(label) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      }

      int iconDefault = defaults & 0x10;
      ImageVector icon = leadingIcon;
      if (iconDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.changed(leadingIcon) ? 16384 : 8192;
      }

      int supportingDefault = defaults & 0x20;
      String supporting = supportingText;
      if (supportingDefault != 0) {
         dirty |= 0x30000;
      } else if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(supportingText) ? 131072 : 65536;
      }

      int trailingDefault = defaults & 0x40;
      Function0 trailingClick = onTrailingClick;
      if (trailingDefault != 0) {
         dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
         dirty |= composer.changedInstance(onTrailingClick) ? 1048576 : 524288;
      }

      Function0 action = onAction;
      if ((changed & 0xc00000) == 0) {
         int actionBits;
         if ((defaults & 0x80) == 0) {
            // A defaulted action still gets the unchanged value 4194304 in its slot here, because
            // its real value is only resolved inside the defaults block.
            actionBits = composer.changedInstance(onAction) ? 8388608 : 4194304;
         } else {
            actionBits = 4194304;
         }
         dirty |= actionBits;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
         composer.startDefaults();
         EmptyValue empty = ComposeUtils.EMPTY;
         // With bit 0 from the caller and valid defaults, skipToGroupEnd passes over the defaults
         // group and the parameters are used as given. Otherwise each defaulted parameter is
         // resolved here; the default action is a remembered ClearTextAction over onValueChange,
         // rebuilt when (dirty & 0x70) == 32 reports onValueChange changed.
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 0x80) != 0) {
               // 0xfe3fffff clears bits 22 to 24, the action slot, leaving that slot at 0 once the
               // default action is in place.
               dirty &= 0xfe3fffff;
            }
         } else {
            if (iconDefault != 0) {
               icon = null;
            }
            if (supportingDefault != 0) {
               supporting = null;
            }
            if (trailingDefault != 0) {
               trailingClick = null;
            }
            if ((defaults & 0x80) != 0) {
               boolean valueChangeChanged = (dirty & 0x70) == 32;
               Object defaultAction = composer.rememberedValue();
               if (valueChangeChanged || defaultAction == empty) {
                  defaultAction = new ClearTextAction(onValueChange, 2);
                  composer.updateRememberedValue(defaultAction);
               }
               action = (Function0) defaultAction;
               dirty &= 0xfe3fffff;
            }
         }
         composer.endDefaults();
         CompositionLocal colorLocal = Locals.COLOR_SCHEME;
         long iconTint = ((ColorScheme) composer.consume(colorLocal)).iconTint;
         SearchStoreHolder keyboard = (SearchStoreHolder) composer.consume(PlatformLocals.KEYBOARD);
         // The field is 44 tall, clipped to a circle shape and filled with surfaceContainer; its
         // third padding value is 14 when supporting text follows and 6 otherwise.
         Modifier fieldModifier = SpacerModifiers.paddingEdgesDefault(ModifierKit.background(CoroutineKit.clip(Modifiers.height(modifier, 44.0F), FocusHelpers.CIRCLE), ((ColorScheme) composer.consume(colorLocal)).surfaceContainer, ZERO_COUNT), 14.0F, 0.0F,
               supporting != null ? 14.0F : 6.0F, 0.0F, 10);
         VerticalAlignment centerVertically = Element.CENTER_VERTICALLY;
         Measurer2 rowPolicy = MeasureHelpers.measurePolicy(SurfaceSupport.START, centerVertically, composer, 48);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, fieldModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ViewNode.LAYOUT_NODE);
         } else {
            composer.useNode();
         }
         SlotSetters.set(Element.SET_MEASURE_POLICY, composer, rowPolicy);
         SlotSetters.set(Element.SET_LOCALS, composer, locals);
         Integer keyHashValue = keyHash;
         SlotSetters.set(Element.SET_KEY_HASH, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         SlotSetters.set(Element.SET_MODIFIER, composer, materialized);
         EmptyModifier base = EmptyModifier.INSTANCE;
         if (icon != null) {
            composer.startReplaceGroup(575759215);
            IconKit.icon(icon, null, Modifiers.size(base, 18.0F), iconTint, composer, dirty >> 12 & 0xe | 0x1b0, 0);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(575944998);
            composer.endGroup(false);
         }
         Modifier fieldWeight = SpacerModifiers.paddingEdgesDefault(new WeightModifier(1.0F, true), icon != null ? 10.0F : 0.0F, 0.0F, 0.0F, 0.0F, 14);
         CompositionLocal typographyLocal = TypographyLocal.LOCAL;
         TextStyle textStyle = TextStyle.copyDefault(((TypographyScheme) composer.consume(typographyLocal)).bodyLarge, ((ColorScheme) composer.consume(colorLocal)).onSurface, 0L, null, null, 0L, 0L, null, 16777214);
         SolidBrush cursorBrush = new SolidBrush(((ColorScheme) composer.consume(colorLocal)).primary);
         KeyboardConfig keyboardOptions = new KeyboardConfig(0, trailingClick != null ? 3 : 7, 119);
         boolean keyboardChanged = composer.changed(keyboard);
         // Two remembered keyboard actions: the first is built from the keyboard holder and
         // rebuilt when it changes, the second wraps the trailing click and is rebuilt when (dirty
         // & 0x380000) == 1048576, the trailing slot's changed value.
         Object onDone = composer.rememberedValue();
         if (keyboardChanged || onDone == empty) {
            onDone = new EffectLambda(15, keyboard);
            composer.updateRememberedValue(onDone);
         }
         Block doneAction = (Block) onDone;
         boolean trailingChanged = (dirty & 0x380000) == 1048576;
         Object onSearch = composer.rememberedValue();
         if (trailingChanged || onSearch == empty) {
            onSearch = new OptionalActionLambda(trailingClick, 1);
            composer.updateRememberedValue(onSearch);
         }
         Block searchAction = (Block) onSearch;
         // dirty & 0xe and dirty & 0x70 forward the value and onValueChange slots in the same
         // positions, with the constant bits 0x6000000 added.
         TextFields.basicTextField(value, onValueChange, fieldWeight, false, textStyle, keyboardOptions, new KeyboardActionSet(doneAction, searchAction, 46), true, 0, 0, null, null, null, cursorBrush,
               ElementsStore.composableLambda(1702317785, new PlaceholderContent(value, label, iconTint), composer), composer, dirty & 0xe | 0x6000000 | dirty & 0x70, 15896);
         // Supporting text takes precedence over the clear button, which appears only for a
         // non-empty value and calls action. dirty >> 15 & 0xe and dirty >> 21 & 0xe move the
         // supporting and action slots to the first position: 131072 >> 15 = 4 and 8388608 >> 21 =
         // 4.
         if (supporting != null) {
            composer.startReplaceGroup(577230072);
            GroupActions.text(supporting, null, iconTint, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyScheme) composer.consume(typographyLocal)).labelMedium, composer, dirty >> 15 & 0xe, 0,
                  131066);
            composer.endGroup(false);
         } else if (value.length() > 0) {
            composer.startReplaceGroup(1265552169);
            ComposeSupport.iconButton(action, Modifiers.size(base, 32.0F), false, null, null, ElementsStore.composableLambda(-1508803237, new ClearIconContent(iconTint), composer), composer,
                  dirty >> 21 & 0xe | 0x180030, 60);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(577710758);
            composer.endGroup(false);
         }
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda captures the resolved icon, supporting text, trailing click and
         // action, so a replay sees the defaults already applied while the original defaults mask
         // goes along.
         scope.updateBlock = new TextFieldRestart(value, onValueChange, label, modifier, icon, supporting, trailingClick, action, changed, defaults);
      }
   }

   /**
    * Shows a title and the speeds as options in a flow row; SpeedOptions gets the list, the
    * current speed and the callback. The speed is compared with changedFloat, the callback by
    * instance.
    */
   public static final void showPlaybackSpeed(float speed, Block onSpeedChange, Composer composer, int changed) {
      composer.startRestartGroup(1343949292);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.changedFloat(speed) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onSpeedChange) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // A new list of six fixed speeds is built on each run of the body rather than remembered.
         List speeds = CollectionHelpers.listOf(new Float[]{0.75F, 1.0F, 1.1F, 1.25F, 1.5F, 2.0F});
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(SurfaceSupport.TOP, Element.START, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         EmptyModifier base = EmptyModifier.INSTANCE;
         Modifier materialized = MaterializeHelper.materialize(composer, base);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ViewNode.LAYOUT_NODE);
         } else {
            composer.useNode();
         }
         SlotSetters.set(Element.SET_MEASURE_POLICY, composer, columnPolicy);
         SlotSetters.set(Element.SET_LOCALS, composer, locals);
         Integer keyHashValue = keyHash;
         SlotSetters.set(Element.SET_KEY_HASH, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         SlotSetters.set(Element.SET_MODIFIER, composer, materialized);
         TextStyle style = ((TypographyScheme) composer.consume(TypographyLocal.LOCAL)).titleSmall;
         GroupActions.text("\u64ad\u653e\u901f\u5ea6", null, ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
               6, 0, 131066);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 8.0F));
         SegmentedControl.flowRow(null, new SpacedArrangement(8.0F, true, new Preconditions(1)), null, null, 0, 0, ElementsStore.composableLambda(276344753, new SpeedOptions(speeds, speed, onSpeedChange), composer), composer,
               1572912, 61);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SpeedPickerRestart(speed, onSpeedChange, changed);
      }
   }

   /**
    * Draws a linear progress bar and a row with elapsed time on one side and remaining time on the
    * other. Progress is position / duration clamped to [0, 1] when the duration is positive, else
    * 0. Example: position 30000 and duration 120000 give progress 0.25 and a remaining 90000
    * passed to ContextUtils.formatDuration; a duration of 0 gives progress 0 and the --:--
    * placeholder.
    */
   public static final void showPlaybackProgress(PlaybackSnapshot playback, Composer composer, int changed) {
      composer.startRestartGroup(-1664567328);
      int dirty = changed | (composer.changedInstance(playback) ? 4 : 2);
      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         long position = playback.position;
         long durationMs = playback.duration;
         long zero = 0L;
         float progress = 0.0F;
         if (durationMs > 0L) {
            progress = ElementsStore.coerceIn((float) position / durationMs, 0.0F, 1.0F);
         }
         long remaining = durationMs - playback.position;
         // A position past the end, such as 130000 against 120000, floors the remaining time at 0
         // instead of going negative; a non-positive duration drops it to null.
         Number clamped = remaining >= 0L ? remaining : zero;
         Number remainingText = durationMs <= 0L ? null : clamped;
         FillModifier fillWidth = Modifiers.FILL_WIDTH;
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(SurfaceSupport.TOP, Element.START, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, fillWidth);
         composer.startNode();
         boolean inserting = composer.inserting;
         ComposeNode nodeFactory = ViewNode.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeLambda setMeasurePolicy = Element.SET_MEASURE_POLICY;
         SlotSetters.set(setMeasurePolicy, composer, columnPolicy);
         ComposeLambda setLocals = Element.SET_LOCALS;
         SlotSetters.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         ComposeLambda setKeyHash = Element.SET_KEY_HASH;
         SlotSetters.set(setKeyHash, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         ComposeLambda setModifier = Element.SET_MODIFIER;
         SlotSetters.set(setModifier, composer, materialized);
         // The provider is a remembered lambda over a captured float copy, rebuilt whenever
         // changedFloat reports a new progress, so the bar reads the value from the latest run.
         boolean progressChanged = composer.changedFloat(progress);
         Object progressProvider = composer.rememberedValue();
         if (progressChanged || progressProvider == ComposeUtils.EMPTY) {
            float current = progress;
            progressProvider = (Function0) () -> Float.valueOf(current);
            composer.updateRememberedValue(progressProvider);
         }
         ProgressSupport.linear((Function0) progressProvider, CoroutineKit.clip(Modifiers.height(fillWidth, 4.0F), FocusHelpers.CIRCLE), 0L, 0L, 0, 0.0F, null, composer, 0);
         SpacerHelpers.spacer(composer, Modifiers.height(EmptyModifier.INSTANCE, 8.0F));
         Measurer2 rowPolicy = MeasureHelpers.measurePolicy(SurfaceSupport.SPACE_BETWEEN, Element.ALIGN_TOP, composer, 6);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap rowLocals = composer.currentLocals();
         Modifier rowMaterialized = MaterializeHelper.materialize(composer, fillWidth);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, rowPolicy);
         SlotSetters.set(setLocals, composer, rowLocals);
         ComposeHelpers.applyCompositeKey(rowKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, rowMaterialized);
         String elapsed = ContextUtils.formatDuration(position);
         CompositionLocal typographyLocal = TypographyLocal.LOCAL;
         TextStyle elapsedStyle = ((TypographyScheme) composer.consume(typographyLocal)).labelMedium;
         CompositionLocal colorLocal = Locals.COLOR_SCHEME;
         GroupActions.text(elapsed, null, ((ColorScheme) composer.consume(colorLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, elapsedStyle, composer, 0, 0, 131066);
         String remainingLabel = remainingText != null ? "\u7ea6\u5269 ".concat(ContextUtils.formatDuration(remainingText.longValue())) : "--:--";
         TextStyle remainingStyle = ((TypographyScheme) composer.consume(typographyLocal)).labelMedium;
         GroupActions.text(remainingLabel, null, ((ColorScheme) composer.consume(colorLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, remainingStyle, composer, 0, 0, 131066);
         composer.endGroup(true);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ProgressRestart(playback, changed);
      }
   }

   /**
    * The third slot belongs to ModifierKit.DEFAULT_FAB_CONTENT, a constant read into fabLabel
    * rather than a parameter, yet it still takes a 256/128 slot. A remembered state starting at
    * null and a holder from rememberLatest for that content are built, then the holder is provided
    * under icon while ComposeBody renders the modifier, the state, content and the holder.
    */
   public static final void showFabLike(Modifier modifier, ProvidableLocal icon, ComposableLambda content, Composer composer, int changed) {
      ComposableLambda fabLabel = ModifierKit.DEFAULT_FAB_CONTENT;
      composer.startRestartGroup(-714464401);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(icon) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(fabLabel) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(content) ? 2048 : 1024;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         Object extended = composer.rememberedValue();
         // Built once with a null initial value and the structural policy; ComposeBody receives it
         // as showExtendedContent.
         if (extended == ComposeUtils.EMPTY) {
            Element policy = Element.STRUCTURAL_POLICY;
            MutableState state = new MutableState(null, policy);
            composer.updateRememberedValue(state);
            extended = state;
         }
         MutableValue showExtendedContent = (MutableValue) extended;
         // dirty >> 6 & 0xe moves fabLabel's slot to the first position for rememberLatest: 256 >>
         // 6 = 4.
         ItemHolder labelState = rememberLatest(fabLabel, composer, dirty >> 6 & 0xe);
         SegmentedControl.provideLocal(icon.provides(labelState), ElementsStore.composableLambda(274270255, new ComposeBody(modifier, showExtendedContent, content, labelState), composer), composer, 56);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new FabRestart(modifier, icon, content, changed, 3);
      }
   }

   /**
    * Wraps showTextFieldWithLabel with a search icon and no supporting text, forwarding submit as
    * the trailing click and clear as the action. Defaults bit 0x10 turns onSubmit into null; bit
    * 0x20 replaces onClear with a remembered ClearTextAction over onValueChange. The label and
    * modifier slots come only from changed.
    */
   public static final void showSearchBar(String value, Block onValueChange, String label, Modifier modifier, Function0 onSubmit, Function0 onClear, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(1559654779);
      int baseDirty = changed | (composer.changed(value) ? 4 : 2) | (composer.changedInstance(onValueChange) ? 32 : 16);
      int submitDefault = defaults & 0x10;
      int withSubmit;
      Function0 submit = onSubmit;
      if (submitDefault != 0) {
         withSubmit = baseDirty | 0x6000;
      } else {
         withSubmit = baseDirty | (composer.changedInstance(onSubmit) ? 16384 : 8192);
      }

      int clearBits;
      Function0 clear = onClear;
      if ((defaults & 0x20) == 0) {
         clearBits = composer.changedInstance(onClear) ? 131072 : 65536;
      } else {
         // A defaulted onClear gets the unchanged value 65536 for now, and its slot is cleared
         // with ~0x70000 once the default is resolved.
         clearBits = 65536;
      }

      int dirty = withSubmit | clearBits;
      if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd();
            if ((defaults & 0x20) != 0) {
               dirty &= ~0x70000;
            }
         } else {
            if (submitDefault != 0) {
               submit = null;
            }
            if ((defaults & 0x20) != 0) {
               boolean valueChangeChanged = (dirty & 0x70) == 32;
               Object defaultClear = composer.rememberedValue();
               if (valueChangeChanged || defaultClear == ComposeUtils.EMPTY) {
                  defaultClear = new ClearTextAction(onValueChange, 1);
                  composer.updateRememberedValue(defaultClear);
               }
               clear = (Function0) defaultClear;
               dirty &= ~0x70000;
            }
         }
         composer.endDefaults();
         // The magnifier icon is built once and cached.
         ImageVector searchIcon = SearchIconCache.icon;
         // Path data: the lens moves to (11, 11), then 8 left to (3, 11), and two relative arcs of
         // radius 8 go +16 and -16 along x, closing a full circle centered at (11, 11). The handle
         // is a line between (21, 21) and (16.65, 16.65). The result is stored in a static field,
         // so only the first composition pays for the build.
         if (searchIcon == null) {
            ImageVectorBuilder builder = new ImageVectorBuilder("Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
            SolidBrush lensFill = new SolidBrush(ContextUtils.colorFromInt(0));
            SolidBrush lensStroke = new SolidBrush(ContextUtils.colorFromLong(4278190080L));
            ArrayList lens = new ArrayList<>(32);
            lens.add(new PathMoveTo(11.0F, 11.0F));
            lens.add(new PathRelativeMoveTo(-8.0F, 0.0F));
            lens.add(new PathRelativeArcTo(8.0F, 8.0F, 0.0F, true, true, 16.0F, 0.0F));
            lens.add(new PathRelativeArcTo(8.0F, 8.0F, 0.0F, true, true, -16.0F, 0.0F));
            ImageVectorBuilder.addPath(builder, lens, lensFill, 1.0F, lensStroke, 1.0F, 2.0F, 1, 1, 4.0F);
            SolidBrush handleFill = new SolidBrush(ContextUtils.colorFromInt(0));
            SolidBrush handleStroke = new SolidBrush(ContextUtils.colorFromLong(4278190080L));
            ArrayList handle = new ArrayList<>(32);
            ComposeHelpers.addLineSegment(21.0F, 21.0F, handle, 16.65F, 16.65F);
            ImageVectorBuilder.addPath(builder, handle, handleFill, 1.0F, handleStroke, 1.0F, 2.0F, 1, 1, 4.0F);
            searchIcon = builder.build();
            SearchIconCache.icon = searchIcon;
         }
         // Slot remapping for showTextFieldWithLabel: dirty & 0x1ffe keeps value, onValueChange,
         // label and modifier in place; dirty << 6 moves submit from bits 13 to 15 into 0x380000,
         // the trailing slot, and clear from bits 16 to 18 into 0x1c00000, the action slot. A
         // changed submit, 16384, becomes 1048576. Defaults 32 is 0x20, so the callee's supporting
         // text defaults to null while the icon is passed explicitly.
         int shifted = dirty << 6;
         showTextFieldWithLabel(value, onValueChange, label, modifier, searchIcon, null, submit, clear, composer, dirty & 0x1ffe | 0x380000 & shifted | shifted & 0x1c00000, 32);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SearchBarRestart(value, onValueChange, label, modifier, submit, clear, changed, defaults);
      }
   }

   /**
    * An empty history shows only an empty-state message and returns early with a restart lambda
    * tagged 0; otherwise a header row with a title and a clear button is followed by the items as
    * chips in a flow row, with a restart tagged 1. Slots: history 4/2, onSearch 32/16, onRemove
    * 256/128, onClear 2048/1024.
    */
   public static final void showSearchHistory(List history, Block onSearch, Block onRemove, Function0 onClear, Composer composer, int changed) {
      composer.startRestartGroup(1726686926);
      int dirty = changed | (composer.changed(history) ? 4 : 2) | (composer.changedInstance(onSearch) ? 32 : 16) | (composer.changedInstance(onRemove) ? 256 : 128) | (composer.changedInstance(onClear) ? 2048 : 1024);
      ScopeHandle scope;
      HistoryRestart restart;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         // The early return still calls endRestartGroup, so the restart group opened at the top is
         // closed on this path as well.
         if (history.isEmpty()) {
            composer.startReplaceGroup(-1092924789);
            showEmptyState("\u8f93\u5165\u5173\u952e\u8bcd\u5f00\u59cb\u641c\u7d22\uff0c\u641c\u8fc7\u7684\u8bcd\u4f1a\u8bb0\u5f55\u5728\u8fd9\u91cc",
                  null, null, null, composer, 6, 14);
            composer.endGroup(false);
            scope = composer.endRestartGroup();
            if (scope != null) {
               restart = new HistoryRestart(history, onSearch, onRemove, onClear, changed, 0);
               scope.updateBlock = restart;
               return;
            }
            return;
         }
         // An empty replace group here parallels the one opened by the empty branch under a
         // different key.
         composer.startReplaceGroup(-1092854636);
         composer.endGroup(false);
         EmptyModifier base = EmptyModifier.INSTANCE;
         Modifier padded = SpacerModifiers.paddingAxesDefault(base, 16.0F, 0.0F, 2);
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(SurfaceSupport.TOP, Element.START, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, padded);
         composer.startNode();
         boolean inserting = composer.inserting;
         ComposeNode nodeFactory = ViewNode.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeLambda setMeasurePolicy = Element.SET_MEASURE_POLICY;
         SlotSetters.set(setMeasurePolicy, composer, columnPolicy);
         ComposeLambda setLocals = Element.SET_LOCALS;
         SlotSetters.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         ComposeLambda setKeyHash = Element.SET_KEY_HASH;
         SlotSetters.set(setKeyHash, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         ComposeLambda setModifier = Element.SET_MODIFIER;
         SlotSetters.set(setModifier, composer, materialized);
         FillModifier fillWidth = Modifiers.FILL_WIDTH;
         VerticalAlignment centerVertically = Element.CENTER_VERTICALLY;
         Measurer2 rowPolicy = MeasureHelpers.measurePolicy(SurfaceSupport.START, centerVertically, composer, 48);
         int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap rowLocals = composer.currentLocals();
         Modifier rowMaterialized = MaterializeHelper.materialize(composer, fillWidth);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, rowPolicy);
         SlotSetters.set(setLocals, composer, rowLocals);
         ComposeHelpers.applyCompositeKey(rowKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, rowMaterialized);
         TextStyle style = ((TypographyScheme) composer.consume(TypographyLocal.LOCAL)).titleSmall;
         GroupActions.text("\u641c\u7d22\u5386\u53f2", null, ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
               6, 0, 131066);
         SpacerHelpers.spacer(composer, new WeightModifier(1.0F, true));
         // dirty >> 9 & 0xe moves onClear's slot to the button's first position: 2048 >> 9 = 4.
         SpacerModifiers.textButton(onClear, null, false, null, null, null, ModifierKit.CLEAR_BUTTON_LABEL, composer, dirty >> 9 & 0xe | 0x30000000, 510);
         composer.endGroup(true);
         SegmentedControl.flowRow(fillWidth, new SpacedArrangement(8.0F, true, new Preconditions(1)), null, null, 0, 0, ElementsStore.composableLambda(-478545197, new HistoryChips(history, onSearch, onRemove), composer), composer,
               1572918, 60);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 24.0F));
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }
      restart = new HistoryRestart(history, onSearch, onRemove, onClear, changed, 1);
      scope.updateBlock = restart;
   }

   /**
    * Keeps the query as a saveable remembered value, renders the search bar at the top of a column
    * padded for the system bars and the search history in a weighted box below it, then onBack.
    * Submitting, picking a history chip, removing one and clearing all are remembered lambdas or
    * method references tied to the controller's settings store.
    */
   public static final void showSearchScreen(ComposableLambda onBack, Block onOpenEntry, Composer composer, int changed) {
      composer.startRestartGroup(-1405294638);
      int dirty = changed | (composer.changedInstance(onOpenEntry) ? 32 : 16);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         PageHolder controller = (PageHolder) composer.consume(PageScreens.CONTROLLER);
         SettingsStore settings = controller.settings;
         // Both names refer to the same controller.settings object: settings feeds the history
         // flow, historyStore the remove and clear references.
         SettingsStore historyStore = controller.settings;
         StateValue searchHistory = ElementsStore.collectAsState(settings.searchHistory, composer);
         Object[] saveKeys = new Object[0];
         Object initial = composer.rememberedValue();
         EmptyValue empty = ComposeUtils.EMPTY;
         if (initial == empty) {
            // InitialQuery(18) is remembered once and handed to rememberSaveable as the
            // initial-value factory, with an empty key array.
            initial = new InitialQuery(18);
            composer.updateRememberedValue(initial);
         }
         MutableValue query = (MutableValue) CollectionHelpers.rememberSaveable(saveKeys, (Function0) initial, composer, 48);
         SearchStoreHolder keyboard = (SearchStoreHolder) composer.consume(PlatformLocals.KEYBOARD);
         FillModifier fillSize = Modifiers.FILL_SIZE;
         WeakHashMap insetsCache = WindowInsetsHolder.CACHE;
         Modifier insetsPadded = Completion.insetsPadding(fillSize, InsetsProvider.current(composer).systemBars);
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(SurfaceSupport.TOP, Element.START, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, insetsPadded);
         composer.startNode();
         boolean inserting = composer.inserting;
         ComposeNode nodeFactory = ViewNode.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeLambda setMeasurePolicy = Element.SET_MEASURE_POLICY;
         SlotSetters.set(setMeasurePolicy, composer, columnPolicy);
         ComposeLambda setLocals = Element.SET_LOCALS;
         SlotSetters.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         ComposeLambda setKeyHash = Element.SET_KEY_HASH;
         SlotSetters.set(setKeyHash, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         ComposeLambda setModifier = Element.SET_MODIFIER;
         SlotSetters.set(setModifier, composer, materialized);
         String value = (String) query.getValue();
         boolean queryChanged = composer.changed(query);
         Object setter = composer.rememberedValue();
         if (queryChanged || setter == empty) {
            // The setter depends only on the query state object, not on its text, so typing does
            // not rebuild this callback.
            setter = new ValueSetter(query, 7);
            composer.updateRememberedValue(setter);
         }
         Block onValueChange = (Block) setter;
         Modifier barPadding = SpacerModifiers.paddingAxes(Modifiers.FILL_WIDTH, 16.0F, 8.0F);
         // openEntryBits == 32 is onOpenEntry's changed value; the submit action and the
         // history-chip action are each rebuilt when that, the query, the keyboard holder or the
         // controller changes.
         boolean submitInputsChanged = composer.changed(query) | composer.changed(keyboard) | composer.changedInstance(controller);
         int openEntryBits = dirty & 0x70;
         boolean submitChanged = submitInputsChanged | openEntryBits == 32;
         Object submit = composer.rememberedValue();
         if (submitChanged || submit == empty) {
            SubmitAction action = new SubmitAction(query, keyboard, controller, onOpenEntry, 4);
            composer.updateRememberedValue(action);
            submit = action;
         }
         Function0 onSubmit = (Function0) submit;
         boolean clearChanged = composer.changed(query);
         Object clear = composer.rememberedValue();
         if (clearChanged || clear == empty) {
            // Clearing goes through a ContentLambda over the query state, rebuilt only when the
            // query object changes.
            clear = new ContentLambda(query, 28);
            composer.updateRememberedValue(clear);
         }
         // 3456 sets both bits of the label slot (0x180) and the modifier slot (0xc00), so
         // showSearchBar compares only the value and the callbacks; defaults 0 passes every
         // argument explicitly.
         showSearchBar(value, onValueChange, "\u641c\u7d22\u5173\u952e\u8bcd", barPadding, onSubmit, (Function0) clear, composer, 3456, 0);
         WeightModifier weight = new WeightModifier(1.0F, true);
         MeasurePolicy boxPolicy = ElementsCore.measurePolicy(Element.TOP_START, false);
         int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap boxLocals = composer.currentLocals();
         Modifier boxMaterialized = MaterializeHelper.materialize(composer, weight);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, boxPolicy);
         SlotSetters.set(setLocals, composer, boxLocals);
         ComposeHelpers.applyCompositeKey(boxKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, boxMaterialized);
         List historyItems = (List) searchHistory.getValue();
         boolean searchChanged = composer.changed(query) | composer.changed(keyboard) | composer.changedInstance(controller) | openEntryBits == 32;
         Object search = composer.rememberedValue();
         if (searchChanged || search == empty) {
            ListContentLambda action = new ListContentLambda(keyboard, controller, onOpenEntry, query, 6);
            composer.updateRememberedValue(action);
            search = action;
         }
         Block onSearch = (Block) search;
         // Remove and clear-all are method references to removeSearch and clearSearchHistory on
         // the store, each rebuilt only when the store instance changes.
         boolean removeChanged = composer.changedInstance(historyStore);
         Object remove = composer.rememberedValue();
         if (removeChanged || remove == empty) {
            MethodRef reference = new MethodRef(1, historyStore, SettingsStore.class, "removeSearch", "removeSearch(Ljava/lang/String;)V", 0, 12);
            composer.updateRememberedValue(reference);
            remove = reference;
         }
         Block onRemove = (Block) (CallableRef) remove;
         boolean clearAllChanged = composer.changedInstance(historyStore);
         Object clearAll = composer.rememberedValue();
         if (clearAllChanged || clearAll == empty) {
            NoArgMethodRef reference = new NoArgMethodRef(0, historyStore, SettingsStore.class, "clearSearchHistory", "clearSearchHistory()V", 0, 27);
            composer.updateRememberedValue(reference);
            clearAll = reference;
         }
         // Changed 0 leaves every slot for showSearchHistory to compute itself.
         showSearchHistory(historyItems, onSearch, onRemove, (Function0) (CallableRef) clearAll, composer, 0);
         composer.endGroup(true);
         onBack.render(composer, 6);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SearchScreenRestart(onBack, onOpenEntry, changed, 1);
      }
   }

   /**
    * Trims the keyword and returns at once if nothing remains, so a blank search changes no state
    * and calls nothing. Otherwise it sets the query, dismisses the keyboard holder when one
    * exists, moves the keyword to the front of the stored history, launches a SuspendTask on the
    * controller's scope, and finally calls onSearch with the trimmed keyword.
    */
   public static final void submitSearch(SearchStoreHolder action, PageHolder controller, Block onSearch, MutableValue query, String rawKeyword) {
      String keyword = StringUtils.trim(rawKeyword).toString();
      if (keyword.length() == 0) {
         return;
      }
      query.setValue(keyword);
      // A non-null holder is cast to SearchCallback, so it must implement that type or the cast
      // throws ClassCastException.
      if (action != null) {
         ((SearchCallback) action).dismiss();
      }

      SettingsStore settings = controller.settings;
      MutableFlow entries = settings.searchHistoryState;
      String entry = StringUtils.trim(keyword).toString();
      if (entry.length() != 0) {
         // Most recent search first, without duplicates, capped at 20 entries.
         List latest = CollectionHelpers.singletonList(entry);
         Iterable existing = (Iterable) entries.getValue();
         ArrayList others = new ArrayList<>();
         for (Object item : existing) {
            if (!Intrinsics.equal((String) item, entry)) {
               others.add(item);
            }
         }
         // Example: history [b, a, c] and keyword a give [a] plus [b, c], so [a, b, c]; with 20
         // stored entries and a new keyword the list reaches 21 and take keeps the first 20,
         // dropping the oldest. The in-memory flow is updated first, then the same list is encoded
         // into the search_history preference with apply, which writes to disk asynchronously.
         List updated = ListOps.take(20, ListOps.plus(latest, others));
         entries.update(null, updated);
         settings.prefs.edit().putString("search_history", StringFormats.encodeList(updated)).apply();
      }

      String searched = StringUtils.trim(keyword).toString();
      if (searched.length() != 0) {
         // Mask 3 makes launch replace the null context and null start mode with
         // EmptyCoroutineContext.INSTANCE and StartMode.DEFAULT.
         launch(controller.scope, null, null, new SuspendTask(controller, searched, null, 12), 3);
      }
      onSearch.invoke(keyword);
   }

   /**
    * Draws the title in titleSmall with the primary color and padding values 20, 20, 0 and 10.
    * Only the title has a slot and it comes straight from changed, so (changed & 3) != 2 alone
    * decides the second shouldExecute argument.
    */
   public static final void showSectionTitle(String title, Composer composer, int changed) {
      composer.startRestartGroup(-189913146);
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         TextStyle style = ((TypographyScheme) composer.consume(TypographyLocal.LOCAL)).titleSmall;
         long color = ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).primary;
         GroupActions.text(title, SpacerModifiers.paddingEdgesDefault(EmptyModifier.INSTANCE, 20.0F, 20.0F, 0.0F, 10.0F, 4), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 54,
               0, 131064);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new TextLambda(changed, title);
      }
   }

   /**
    * Draws a full-width row whose weighted column shows a title with a value below it. Bit 2 of
    * defaults turns onClick into null, and only a non-null click makes the row clickable. The
    * fourth slot is preset to 0xc00, so the check against 1170 covers bit 0, title, value and
    * click.
    */
   public static final void showSettingRow(String title, String value, Function0 onClick, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(1711383697);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(title) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(value) ? 32 : 16;
      }

      int clickDefault = defaults & 4;
      Function0 click = onClick;
      if (clickDefault != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onClick) ? 256 : 128;
      }

      int flags = dirty | 0xc00;
      if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
         if (clickDefault != 0) {
            click = null;
         }
         Modifier fillWidth = Modifiers.FILL_WIDTH;
         EmptyModifier base = EmptyModifier.INSTANCE;
         // The clickable is chained after the width fill and before the padding, so the padded
         // area is part of the tap target.
         Modifier rowModifier = SpacerModifiers.paddingEdges(fillWidth.then(click != null ? ModifierKit.clickableDefault(base, false, null, click, 15) : base), 20.0F, 12.0F, 12.0F, 12.0F);
         Measurer2 rowPolicy = MeasureHelpers.measurePolicy(new SpacedArrangement(12.0F, true, new Preconditions(1)), Element.ALIGN_TOP, composer, 6);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, rowModifier);
         composer.startNode();
         boolean inserting = composer.inserting;
         ComposeNode nodeFactory = ViewNode.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeLambda setMeasurePolicy = Element.SET_MEASURE_POLICY;
         SlotSetters.set(setMeasurePolicy, composer, rowPolicy);
         ComposeLambda setLocals = Element.SET_LOCALS;
         SlotSetters.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         ComposeLambda setKeyHash = Element.SET_KEY_HASH;
         SlotSetters.set(setKeyHash, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         ComposeLambda setModifier = Element.SET_MODIFIER;
         SlotSetters.set(setModifier, composer, materialized);
         WeightModifier weight = new WeightModifier(1.0F, true);
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(SurfaceSupport.TOP, Element.START, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap columnLocals = composer.currentLocals();
         Modifier columnMaterialized = MaterializeHelper.materialize(composer, weight);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, columnPolicy);
         SlotSetters.set(setLocals, composer, columnLocals);
         ComposeHelpers.applyCompositeKey(columnKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, columnMaterialized);
         CompositionLocal typographyLocal = TypographyLocal.LOCAL;
         // flags & 0xe and flags >> 3 & 0xe forward the title and value slots to the two text
         // calls, for example a changed value 32 >> 3 = 4.
         GroupActions.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyScheme) composer.consume(typographyLocal)).titleMedium, composer, flags & 0xe, 0, 131070);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 2.0F));
         TextStyle valueStyle = ((TypographyScheme) composer.consume(typographyLocal)).bodyMedium;
         GroupActions.text(value, null, ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).onSurfaceVariant, 0L, null, 0L, null, 0L, 2, false, 2, 0, valueStyle, composer, flags >> 3 & 0xe, 24960,
               110586);
         composer.endGroup(true);
         composer.startReplaceGroup(675236076);
         composer.endGroup(false);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SettingRowRestart(title, value, click, changed, defaults, 2);
      }
   }

   /**
    * Shows a title and the sleep timer options in a flow row. The timer is compared by ordinal,
    * with -1 standing for null, so moving between two options or to null registers as a change.
    */
   public static final void showSleepTimer(Sleep sleepTimer, Block onSelect, Composer composer, int changed) {
      composer.startRestartGroup(-1683577745);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.changedInt(sleepTimer == null ? -1 : sleepTimer.ordinal()) ? 4 : 2);
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onSelect) ? 32 : 16;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(SurfaceSupport.TOP, Element.START, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         EmptyModifier base = EmptyModifier.INSTANCE;
         Modifier materialized = MaterializeHelper.materialize(composer, base);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ViewNode.LAYOUT_NODE);
         } else {
            composer.useNode();
         }
         SlotSetters.set(Element.SET_MEASURE_POLICY, composer, columnPolicy);
         SlotSetters.set(Element.SET_LOCALS, composer, locals);
         Integer keyHashValue = keyHash;
         SlotSetters.set(Element.SET_KEY_HASH, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         SlotSetters.set(Element.SET_MODIFIER, composer, materialized);
         TextStyle style = ((TypographyScheme) composer.consume(TypographyLocal.LOCAL)).titleSmall;
         GroupActions.text("\u7761\u7720\u5b9a\u65f6", null, ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
               6, 0, 131066);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 8.0F));
         // SleepOptions receives 10, the current timer, which may be null, and the selection
         // callback.
         SegmentedControl.flowRow(null, new SpacedArrangement(8.0F, true, new Preconditions(1)), null, null, 0, 0, ElementsStore.composableLambda(-482822860, new SleepOptions(10, sleepTimer, onSelect), composer), composer,
               1572912, 61);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new SleepTimerRestart(changed, 11, sleepTimer, onSelect);
      }
   }

   /**
    * Shows either a remote image or a colored circle with an initial letter. The image URL is
    * derived from name, and a remembered flag starts true when that URL is empty; the image's
    * error callback is a remembered ValueSetter on the same flag. On a fresh composition or
    * invalid defaults, modifier and shape become EmptyModifier and FocusHelpers.CIRCLE; with bit 0
    * of changed and valid defaults the passed ones are kept.
    */
   public static final void showAvatar(String name, String initial, Modifier modifier, float size, Shape shape, Composer composer, int changed) {
      composer.startRestartGroup(-1231084547);
      int nameDirty = changed | (composer.changed(name) ? 4 : 2);
      String label = initial;
      // OR-ing 0x2180 presets the modifier and shape slots, so the comparison with 9362 depends on
      // bit 0 and on the name, initial and size slots.
      int dirty = nameDirty | (composer.changed(initial) ? 32 : 16) | 0x2180;
      Modifier currentModifier;
      Shape currentShape;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
         composer.startDefaults();
         EmptyModifier base = EmptyModifier.INSTANCE;
         int flags;
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd();
            currentShape = shape;
            // ~0xe000 clears the shape slot once the defaults are resolved.
            flags = dirty & ~0xe000;
            currentModifier = modifier;
         } else {
            currentShape = FocusHelpers.CIRCLE;
            flags = dirty & ~0xe000;
            currentModifier = base;
         }
         composer.endDefaults();
         // (flags & 0xe) == 4 is name's changed value and rebuilds the URL; a new URL in turn
         // recreates the fallback flag from whether that URL is empty.
         boolean nameChanged = (flags & 0xe) == 4;
         Object url = composer.rememberedValue();
         EmptyValue empty = ComposeUtils.EMPTY;
         if (nameChanged || url == empty) {
            url = StringFormats.imageUrl(name);
            composer.updateRememberedValue(url);
         }
         String imageUrl = (String) url;
         boolean urlChanged = composer.changed(imageUrl);
         Object fallback = composer.rememberedValue();
         if (urlChanged || fallback == empty) {
            fallback = StateFactory.mutableStateOf(imageUrl.length() == 0);
            composer.updateRememberedValue(fallback);
         }
         MutableValue showInitial = (MutableValue) fallback;
         Modifier clipped = CoroutineKit.clip(Modifiers.size(currentModifier, size), currentShape);
         boolean useInitial = (Boolean) showInitial.getValue();
         String placeholder = "?";
         long background;
         if (useInitial) {
            composer.startReplaceGroup(-1956230032);
            composer.endGroup(false);
            // The background color is picked from the palette by the label's hash.
            FontScale[] palette = new FontScale[8];
            palette[0] = new FontScale(ContextUtils.colorFromLong(4290008350L));
            palette[1] = new FontScale(ContextUtils.colorFromLong(4281233246L));
            palette[2] = new FontScale(ContextUtils.colorFromLong(4282014363L));
            palette[3] = new FontScale(ContextUtils.colorFromLong(4286270092L));
            palette[4] = new FontScale(ContextUtils.colorFromLong(4287392286L));
            palette[5] = new FontScale(ContextUtils.colorFromLong(4280249996L));
            palette[6] = new FontScale(ContextUtils.colorFromLong(4287971404L));
            palette[7] = new FontScale(ContextUtils.colorFromLong(4283198255L));
            List colors = CollectionHelpers.listOf(palette);
            // Example: when initial is empty the label is ?, whose hashCode is 63, and 63 % 8 = 7
            // picks the last palette entry; the same label always maps to the same color.
            background = ((FontScale) colors.get(Math.abs((initial.length() == 0 ? "?" : label).hashCode()) % colors.size())).value;
         } else {
            composer.startReplaceGroup(-1956228405);
            background = ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).surfaceVariant;
            composer.endGroup(false);
         }
         Modifier avatarModifier = ModifierKit.background(clipped, background, ZERO_COUNT);
         MeasurePolicy boxPolicy = ElementsCore.measurePolicy(Element.CENTER, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, avatarModifier);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ViewNode.LAYOUT_NODE);
         } else {
            composer.useNode();
         }
         SlotSetters.set(Element.SET_MEASURE_POLICY, composer, boxPolicy);
         SlotSetters.set(Element.SET_LOCALS, composer, locals);
         Integer keyHashValue = keyHash;
         SlotSetters.set(Element.SET_KEY_HASH, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         SlotSetters.set(Element.SET_MODIFIER, composer, materialized);
         if ((Boolean) showInitial.getValue()) {
            composer.startReplaceGroup(220011937);
            DateTimeFormatter formatter = StringFormats.DATE_FORMATTER;
            // The letter is the first character of the trimmed initial, upper-cased with
            // Locale.ROOT so the result does not depend on the device locale; a blank initial
            // falls back to ?. For example an initial of "  ada" yields A.
            String trimmed = StringUtils.trim(initial).toString();
            String letter = null;
            if (trimmed != null) {
               Character first;
               if (trimmed.length() == 0) {
                  first = null;
               } else {
                  first = trimmed.charAt(0);
               }
               if (first != null) {
                  String firstText = String.valueOf(first.charValue());
                  if (firstText != null) {
                     letter = firstText.toUpperCase(Locale.ROOT);
                  }
               }
            }
            if (letter == null) {
               letter = "";
            }
            // The text size is 0.45 of the avatar size, so a size of 40 gives 18, drawn in white.
            GroupActions.text(letter.length() != 0 ? letter : placeholder, null, FontScale.WHITE, TextUnits.pack(0.45F * size, 4294967296L), null, 0L, null, 0L, 0,
                  false, 1, 0, null, composer, 384, 24576, 245738);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(220236098);
            Modifier imageSize = Modifiers.size(base, size);
            boolean stateChanged = composer.changed(showInitial);
            Object onError = composer.rememberedValue();
            if (stateChanged || onError == empty) {
               onError = new ValueSetter(showInitial, 3);
               composer.updateRememberedValue(onError);
            }
            RemoteImage.show(imageUrl, imageSize, (Block) onError, composer, 1572912, 1960);
            composer.endGroup(false);
         }
         composer.endGroup(true);
      } else {
         // On a skip, the passed modifier and shape go to the restart lambda unchanged.
         composer.skipToGroupEnd();
         currentModifier = modifier;
         currentShape = shape;
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new AvatarRestart(name, initial, currentModifier, size, currentShape, changed);
      }
   }

   /**
    * Shows a centered message and, only when both actionLabel and onAction are present, an
    * outlined button carrying that label. Bit 2 of defaults nulls the label and bit 3 the action.
    * The modifier slot is preset to 0x30; the restart lambda gets EmptyModifier after a run and
    * the original modifier after a skip.
    */
   public static final void showEmptyState(String title, Modifier modifier, String actionLabel, Function0 onAction, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-753324307);
      int titleDirty;
      if ((changed & 6) == 0) {
         titleDirty = (composer.changed(title) ? 4 : 2) | changed;
      } else {
         titleDirty = changed;
      }

      int dirty = titleDirty | 0x30;
      int labelDefault = defaults & 4;
      String label = actionLabel;
      if (labelDefault != 0) {
         // A defaulted label also presets its slot to 0x180, so its value is never compared.
         dirty = titleDirty | 0x1b0;
      } else if ((changed & 0x180) == 0) {
         dirty |= composer.changed(actionLabel) ? 256 : 128;
      }

      int actionDefault = defaults & 8;
      Function0 action = onAction;
      if (actionDefault != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= composer.changedInstance(onAction) ? 2048 : 1024;
      }

      Modifier result;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         if (labelDefault != 0) {
            label = null;
         }
         if (actionDefault != 0) {
            action = null;
         }
         Modifier padded = SpacerModifiers.paddingAxes(Modifiers.FILL_WIDTH, 32.0F, 48.0F);
         HorizontalAlignment centerHorizontally = Element.CENTER_HORIZONTALLY;
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(new SpacedArrangement(16.0F, true, new Preconditions(1)), centerHorizontally, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, padded);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(ViewNode.LAYOUT_NODE);
         } else {
            composer.useNode();
         }
         SlotSetters.set(Element.SET_MEASURE_POLICY, composer, columnPolicy);
         SlotSetters.set(Element.SET_LOCALS, composer, locals);
         Integer keyHashValue = keyHash;
         SlotSetters.set(Element.SET_KEY_HASH, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         SlotSetters.set(Element.SET_MODIFIER, composer, materialized);
         TextStyle style = ((TypographyScheme) composer.consume(TypographyLocal.LOCAL)).bodyLarge;
         GroupActions.text(title, null, ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).onSurfaceVariant, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0,
               130042);
         // dirty >> 9 & 0xe moves the action slot to the button's first position: 2048 >> 9 = 4.
         if (label != null && action != null) {
            composer.startReplaceGroup(2505027);
            SpacerModifiers.outlinedButton(action, null, false, null, null, null, null, null, ElementsStore.composableLambda(448014348, new ButtonLabel(0, label), composer), composer,
                  dirty >> 9 & 0xe | 0x30000000, 510);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(2574219);
            composer.endGroup(false);
         }
         composer.endGroup(true);
         result = EmptyModifier.INSTANCE;
      } else {
         composer.skipToGroupEnd();
         result = modifier;
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new EmptyStateRestart(title, result, label, action, changed, defaults);
      }
   }

   /**
    * Draws one filter chip that is selected when value equals current. Only current, by ordinal,
    * and the callback are compared; the label and value slots come from changed. The click is a
    * remembered SelectAction over the callback and this chip's value, rebuilt when (dirty &
    * 0x1c00) == 2048 reports a changed callback.
    */
   public static final void showThemeOption(String label, ThemeMode value, ThemeMode current, Block onValueChange, Composer composer, int changed) {
      composer.startRestartGroup(-589839340);
      int dirty = changed | (composer.changedInt(current.ordinal()) ? 256 : 128) | (composer.changedInstance(onValueChange) ? 2048 : 1024);
      if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         boolean selected = value == current;
         boolean callbackChanged = (dirty & 0x1c00) == 2048;
         Object onClick = composer.rememberedValue();
         if (callbackChanged || onClick == ComposeUtils.EMPTY) {
            onClick = new SelectAction(29, onValueChange, value);
            composer.updateRememberedValue(onClick);
         }
         FilterChips.chip(selected, (Function0) onClick, ElementsStore.composableLambda(1604655553, new TextLambda(label, 3, (byte) 0), composer), null, false, null, null, null, null, null,
               composer, 384, 4088);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ComposeBody(label, value, current, onValueChange, changed, 4);
      }
   }

   public static final void showDivider(Modifier modifier, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-1637557976);
      int modifierDefault = defaults & 1;
      int dirty;
      if (modifierDefault != 0) {
         dirty = changed | 6;
      } else {
         dirty = (composer.changed(modifier) ? 4 : 2) | changed;
      }

      if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         if (modifierDefault != 0) {
            modifier = EmptyModifier.INSTANCE;
         }
         ElementsCore.box(ModifierKit.background(Modifiers.height(modifier.then(Modifiers.FILL_WIDTH), 1.0F), FontScale.withAlpha(0.5F, ((ColorScheme) composer.consume(Locals.COLOR_SCHEME)).outline), ZERO_COUNT), composer, 0);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new DividerRestart(modifier, changed, defaults, 2);
      }
   }

   /**
    * Lays out a centered row: an icon button bound to onNext with the leading content, a 72-wide
    * accent circle that calls onToggle and shows a pause or play icon with a matching fixed
    * description, and an icon button bound to onPrevious with the trailing content, with spacers
    * of 28 between them. flags >> 9 & 0xe and flags >> 6 & 0xe move the onNext and onPrevious
    * slots to first position.
    */
   public static final void showPlaybackControls(boolean playing, Function0 onToggle, Function0 onPrevious, Function0 onNext, Composer composer, int changed) {
      composer.startRestartGroup(1326155788);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedBoolean(playing) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedInstance(onToggle) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(onPrevious) ? 256 : 128;
      }

      int flags = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(onNext) ? 2048 : 1024) : dirty;
      if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
         Modifier padded = SpacerModifiers.paddingAxesDefault(Modifiers.FILL_WIDTH, 0.0F, 8.0F, 1);
         Measurer2 rowPolicy = MeasureHelpers.measurePolicy(SurfaceSupport.CENTER, Element.CENTER_VERTICALLY, composer, 54);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, padded);
         composer.startNode();
         boolean inserting = composer.inserting;
         ComposeNode nodeFactory = ViewNode.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeLambda setMeasurePolicy = Element.SET_MEASURE_POLICY;
         SlotSetters.set(setMeasurePolicy, composer, rowPolicy);
         ComposeLambda setLocals = Element.SET_LOCALS;
         SlotSetters.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         ComposeLambda setKeyHash = Element.SET_KEY_HASH;
         SlotSetters.set(setKeyHash, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         ComposeLambda setModifier = Element.SET_MODIFIER;
         SlotSetters.set(setModifier, composer, materialized);
         EmptyModifier base = EmptyModifier.INSTANCE;
         ComposeSupport.iconButton(onNext, Modifiers.size(base, 56.0F), false, null, null, Intrinsics.LEADING_BUTTON_CONTENT, composer, flags >> 9 & 0xe | 0x180030, 60);
         SpacerHelpers.spacer(composer, Modifiers.size(base, 28.0F));
         Modifier circle = CoroutineKit.clip(Modifiers.size(base, 72.0F), FocusHelpers.CIRCLE);
         CompositionLocal colorLocal = Locals.COLOR_SCHEME;
         // The circle is clipped and filled before clickable is chained, so the tap target is the
         // 72-wide clipped circle.
         Modifier playButton = ModifierKit.clickableDefault(ModifierKit.background(circle, ((ColorScheme) composer.consume(colorLocal)).accent, ZERO_COUNT), false, null, onToggle, 15);
         MeasurePolicy boxPolicy = ElementsCore.measurePolicy(Element.CENTER, false);
         int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap boxLocals = composer.currentLocals();
         Modifier boxMaterialized = MaterializeHelper.materialize(composer, playButton);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, boxPolicy);
         SlotSetters.set(setLocals, composer, boxLocals);
         ComposeHelpers.applyCompositeKey(boxKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, boxMaterialized);
         ImageVector playIcon = SlotSetters.painterResource(playing ? R.drawable.ic_tabler_filled_player_pause : R.drawable.ic_tabler_filled_player_play, composer);
         String description = playing ? "\u6682\u505c" : "\u64ad\u653e";
         long tint = ((ColorScheme) composer.consume(colorLocal)).onAccent;
         IconKit.icon(playIcon, description, Modifiers.size(base, 24.0F), tint, composer, 384, 0);
         composer.endGroup(true);
         SpacerHelpers.spacer(composer, Modifiers.size(base, 28.0F));
         ComposeSupport.iconButton(onPrevious, Modifiers.size(base, 56.0F), false, null, null, Intrinsics.TRAILING_BUTTON_CONTENT, composer, flags >> 6 & 0xe | 0x180030, 60);
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeHandle scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new ControlsRestart(playing, onToggle, onPrevious, onNext, changed);
      }
   }

   /**
    * Renders the playback page for the current item: a top bar, a weighted body with a clickable
    * title, a source row, progress, speed and sleep timer, then the controls and a bottom spacer.
    * A launched effect built from state and onPrevious, keyed on the awake flag, runs before the
    * item check, so it runs even with no item; with no item the function stops there and registers
    * a restart tagged 0.
    */
   public static final void showPlaybackCard(PlaybackSnapshot state, Function0 onPrevious, Function0 onTogglePlayback, Function0 onNext, Function0 onToggleWake, Block onSpeedChange, Block onSleepTimerChange, Function0 onRegenerate, Block onOpenEntry, Composer composer,
         int changed) {
      composer.startRestartGroup(1551296340);
      // Nine slots, one per parameter, at bits 1, 4, 7 and onward up to 25; 38347922 is the value
      // when bit 0 is clear and every slot reports unchanged, that is 2 + 16 + 128 + 1024 + 8192 +
      // 65536 + 524288 + 4194304 + 33554432.
      int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onPrevious) ? 32 : 16) | (composer.changedInstance(onTogglePlayback) ? 256 : 128) | (composer.changedInstance(onNext) ? 2048 : 1024)
            | (composer.changedInstance(onToggleWake) ? 16384 : 8192) | (composer.changedInstance(onSpeedChange) ? 131072 : 65536) | (composer.changedInstance(onSleepTimerChange) ? 1048576 : 524288)
            | (composer.changedInstance(onRegenerate) ? 8388608 : 4194304) | (composer.changedInstance(onOpenEntry) ? 67108864 : 33554432);
      ScopeHandle scope;
      PlayerRestart restart;
      if (composer.shouldExecute(dirty & 1, (dirty & 0x2492493) != 38347922)) {
         PlaybackItem item = state.currentItem();
         Boolean awake = state.awakeFlag();
         int stateBits = dirty & 0xe;
         // stateBits == 4 is state's changed value; the effect lambda is also rebuilt when
         // changedInstance reports a new state or when (dirty & 0x70) == 32 reports onPrevious
         // changed.
         boolean effectChanged = (stateBits == 4 || composer.changedInstance(state)) | (dirty & 0x70) == 32;
         Object effect = composer.rememberedValue();
         EmptyValue empty = ComposeUtils.EMPTY;
         if (effectChanged || effect == empty) {
            effect = new CaptureLambda(state, onPrevious, null, 10);
            composer.updateRememberedValue(effect);
         }
         ComposeSupport.launchedEffect((BinaryOperation) effect, composer, awake);
         if (item == null) {
            scope = composer.endRestartGroup();
            if (scope != null) {
               restart = new PlayerRestart(state, onPrevious, onTogglePlayback, onNext, onToggleWake, onSpeedChange, onSleepTimerChange, onRegenerate, onOpenEntry, changed, 0);
               scope.updateBlock = restart;
               return;
            }
            return;
         }
         FillModifier fillSize = Modifiers.FILL_SIZE;
         VerticalArrangement top = SurfaceSupport.TOP;
         HorizontalAlignment start = Element.START;
         ColumnPolicy columnPolicy = ColumnPolicies.measurePolicy(top, start, composer, 0);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap locals = composer.currentLocals();
         Modifier materialized = MaterializeHelper.materialize(composer, fillSize);
         composer.startNode();
         boolean inserting = composer.inserting;
         ComposeNode nodeFactory = ViewNode.LAYOUT_NODE;
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         ComposeLambda setMeasurePolicy = Element.SET_MEASURE_POLICY;
         SlotSetters.set(setMeasurePolicy, composer, columnPolicy);
         ComposeLambda setLocals = Element.SET_LOCALS;
         SlotSetters.set(setLocals, composer, locals);
         Integer keyHashValue = keyHash;
         ComposeLambda setKeyHash = Element.SET_KEY_HASH;
         SlotSetters.set(setKeyHash, composer, keyHashValue);
         SlotSetters.finishUpdate(composer);
         ComposeLambda setModifier = Element.SET_MODIFIER;
         SlotSetters.set(setModifier, composer, materialized);
         ComposableLambda title = Intrinsics.PLAYBACK_TITLE;
         // The navigation icon is bound to onPrevious and the action icon to onRegenerate.
         ComposableLambda navigationIcon = ElementsStore.composableLambda(-1412498748, new CaptureLambdaC(onPrevious, 11), composer);
         ComposableLambda actions = ElementsStore.composableLambda(81705723, new ActionIconContent(onRegenerate, 3), composer);
         CompositionLocal colorLocal = Locals.COLOR_SCHEME;
         TopBars.topBar(title, null, navigationIcon, actions, 0.0F, null, StateFactory.topBarColors(((ColorScheme) composer.consume(colorLocal)).surface, composer), composer, 3462, 178);
         Modifier bodyPadding = SpacerModifiers.paddingAxesDefault(new WeightModifier(1.0F, true).then(Modifiers.FILL_WIDTH), 28.0F, 0.0F, 2);
         ColumnPolicy bodyPolicy = ColumnPolicies.measurePolicy(SurfaceSupport.CENTER, start, composer, 6);
         int bodyKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap bodyLocals = composer.currentLocals();
         Modifier bodyMaterialized = MaterializeHelper.materialize(composer, bodyPadding);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, bodyPolicy);
         SlotSetters.set(setLocals, composer, bodyLocals);
         ComposeHelpers.applyCompositeKey(bodyKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, bodyMaterialized);
         String itemTitle = item.title;
         CompositionLocal typographyLocal = TypographyLocal.LOCAL;
         TextStyle titleStyle = ((TypographyScheme) composer.consume(typographyLocal)).headlineSmall;
         // (dirty & 0xe000000) == 67108864 is onOpenEntry's changed value; that or a new item
         // rebuilds the LinkAction the title uses to open this item.
         boolean openChanged = (dirty & 0xe000000) == 67108864 | composer.changedInstance(item);
         Object openItem = composer.rememberedValue();
         if (openChanged || openItem == empty) {
            openItem = new LinkAction(11, onOpenEntry, item);
            composer.updateRememberedValue(openItem);
         }
         Function0 onTitleClick = (Function0) openItem;
         EmptyModifier base = EmptyModifier.INSTANCE;
         GroupActions.text(itemTitle, ModifierKit.clickableDefault(base, false, null, onTitleClick, 15), 0L, 0L, null, 0L, null, 0L, 2, false, 5, 0, titleStyle, composer, 0, 24960,
               110588);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 14.0F));
         VerticalAlignment centerVertically = Element.CENTER_VERTICALLY;
         Measurer2 sourcePolicy = MeasureHelpers.measurePolicy(new SpacedArrangement(8.0F, true, new Preconditions(1)), centerVertically, composer, 54);
         int sourceKeyHash = Long.hashCode(composer.compoundKeyHash);
         LocalMap sourceLocals = composer.currentLocals();
         Modifier sourceMaterialized = MaterializeHelper.materialize(composer, base);
         composer.startNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }
         SlotSetters.set(setMeasurePolicy, composer, sourcePolicy);
         SlotSetters.set(setLocals, composer, sourceLocals);
         ComposeHelpers.applyCompositeKey(sourceKeyHash, composer, setKeyHash, composer);
         SlotSetters.set(setModifier, composer, sourceMaterialized);
         String source = item.source;
         TextStyle sourceStyle = ((TypographyScheme) composer.consume(typographyLocal)).bodyMedium;
         GroupActions.text(source, null, ((ColorScheme) composer.consume(colorLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, sourceStyle, composer, 0, 0, 131066);
         // While state.generating is set, a 12-wide spinner and a fixed text follow the source in
         // the same row.
         if (state.generating) {
            composer.startReplaceGroup(-1431151521);
            ProgressSupport.circular(Modifiers.size(base, 12.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
            TextStyle hintStyle = ((TypographyScheme) composer.consume(typographyLocal)).bodyMedium;
            GroupActions.text("\u6b63\u5728\u751f\u6210\u97f3\u9891", null, ((ColorScheme) composer.consume(colorLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false,
                  0, 0, hintStyle, composer, 6, 0, 131066);
            composer.endGroup(false);
         } else {
            composer.startReplaceGroup(-1430814210);
            composer.endGroup(false);
         }
         composer.endGroup(true);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 36.0F));
         showPlaybackProgress(state, composer, 8 | stateBits);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 28.0F));
         // dirty >> 12 & 0x70 moves onSpeedChange's slot, bits 16 to 18, into the callee's second
         // slot: 131072 >> 12 = 32, leaving the speed slot for the callee. dirty >> 15 & 0x70 does
         // the same for onSleepTimerChange: 1048576 >> 15 = 32.
         showPlaybackSpeed(state.speed, onSpeedChange, composer, dirty >> 12 & 0x70);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 20.0F));
         showSleepTimer(state.sleepTimer, onSleepTimerChange, composer, dirty >> 15 & 0x70);
         composer.endGroup(true);
         // Three callbacks are passed positionally as the toggle, previous and next of
         // showPlaybackControls; dirty >> 3 & 0x1ff0 shifts their slots, bits 7 to 15, down one
         // slot to bits 4 to 12, for example 256 >> 3 = 32.
         showPlaybackControls(state.playing, onTogglePlayback, onNext, onToggleWake, composer, dirty >> 3 & 0x1ff0);
         SpacerHelpers.spacer(composer, Modifiers.height(base, 40.0F));
         composer.endGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }
      restart = new PlayerRestart(state, onPrevious, onTogglePlayback, onNext, onToggleWake, onSpeedChange, onSleepTimerChange, onRegenerate, onOpenEntry, changed, 1);
      scope.updateBlock = restart;
   }

   /**
    * Like the masked launch but always with StartMode.DEFAULT and a Coroutine built with true; bit
    * 0 of mask replaces the context with EmptyCoroutineContext.INSTANCE before it is merged with
    * the scope.
    */
   public static Coroutine launchCoroutine(CoroutineScope2 scope, CoroutineCtx context, BinaryOperation block, int mask) {
      CoroutineCtx newContext = ContextUtils.newCoroutineContext(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context);
      Coroutine coroutine = new Coroutine(newContext, true);
      coroutine.start(StartMode.DEFAULT, coroutine, block);
      return coroutine;
   }

   /**
    * Keeps one ItemHolder per call site plus a disposable effect keyed on it. The holder is
    * recreated when the value's slot calls for it: ((changed & 0xe) ^ 6) > 4 holds for slot 0,
    * which then asks composer.changed, and (changed & 6) == 4 covers a reported change. Slot 4
    * gives 4 ^ 6 = 2 but matches the second test; slot 2 gives 4 and fails both; slot 6 gives 0
    * and fails both.
    */
   public static final ItemHolder rememberLatest(ComposableLambda value, Composer composer, int changed) {
      boolean invalid = (changed & 0xe ^ 6) > 4 && composer.changed(value) || (changed & 6) == 4;
      Object holderValue = composer.rememberedValue();
      EmptyValue empty = ComposeUtils.EMPTY;
      if (invalid || holderValue == empty) {
         holderValue = new ItemHolder(value);
         composer.updateRememberedValue(holderValue);
      }
      ItemHolder holder = (ItemHolder) holderValue;
      // The effect lambda EffectLambda(11, holder) is rebuilt when the holder changes and is
      // passed to disposableEffect keyed on that same holder.
      boolean holderChanged = composer.changed(holder);
      Object effect = composer.rememberedValue();
      if (holderChanged || effect == empty) {
         effect = new EffectLambda(11, holder);
         composer.updateRememberedValue(effect);
      }
      ComposeSupport.disposableEffect(holder, (Block) effect, composer);
      return holder;
   }

   /**
    * An ElementSetSource returns its own name set directly. Any other source is copied name by
    * name into a new HashSet sized to the element count, so duplicate names collapse: three
    * elements named a, b, a give a two-element set.
    */
   public static final Set toSet(ElementSource source) {
      if (source instanceof ElementSetSource) {
         return ((ElementSetSource) source).elementNames();
      }
      HashSet set = new HashSet<>(source.elementCount());
      int count = source.elementCount();
      for (int index = 0; index < count; index++) {
         set.add(source.elementName(index));
      }
      return set;
   }

   // Builds the button colors once per color scheme and caches them on it.
   public static ButtonColorSet schemeColors(Composer composer) {
      // Disabled entries use DISABLED_ALPHA over the role colors. The container and two other
      // entries are transparent.
      ColorScheme scheme = (ColorScheme) composer.consume(Locals.COLOR_SCHEME);
      // The cache lives on the scheme object itself, so each ColorScheme instance builds its own
      // set on first use and reuses it afterwards.
      ButtonColorSet cached = scheme.cachedButtonColors;
      if (cached == null) {
         long transparent;
         ColorRole content;
         ColorRole disabled;
         // Arguments in order: container, transparent, content, transparent, disabled content,
         // transparent, disabled content, content, icon, disabled content, disabled icon and
         // disabled content, with every disabled entry scaled by DISABLED_ALPHA. The content and
         // disabled roles are captured in locals as they are first read and reused for the later
         // entries.
         return scheme.cachedButtonColors = new ButtonColorSet(Locals.colorFor(scheme, ColorRoles.CONTAINER), transparent = FontScale.TRANSPARENT, Locals.colorFor(scheme, content = ColorRoles.CONTENT), transparent, FontScale.withAlpha(DISABLED_ALPHA, Locals.colorFor(scheme, disabled = ColorRoles.DISABLED_CONTENT)),
               transparent, FontScale.withAlpha(DISABLED_ALPHA, Locals.colorFor(scheme, disabled)), Locals.colorFor(scheme, content), Locals.colorFor(scheme, ColorRoles.ICON), FontScale.withAlpha(DISABLED_ALPHA, Locals.colorFor(scheme, disabled)),
               FontScale.withAlpha(DISABLED_ALPHA, Locals.colorFor(scheme, ColorRoles.DISABLED_ICON)), FontScale.withAlpha(DISABLED_ALPHA, Locals.colorFor(scheme, disabled)));
      }
      return cached;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      EMPTY_CONTINUATIONS = new Continuation[0];
      SURFACE = ColorRole.Surface;
      ON_SURFACE = ColorRole.OnSurface;
      SURFACE_CONTAINER = ColorRole.SurfaceContainer;
      ON_SURFACE_VARIANT = ColorRole.OnSurfaceVariant;
      // These copies read fields assigned just above them, and SECONDARY_SURFACE and SURFACE_TINT
      // read the copies below, so the assignments must keep this order to compile.
      ON_SURFACE_COPY = ON_SURFACE;
      ON_SURFACE_VARIANT_COPY = ON_SURFACE_VARIANT;
      EMPTY_MARKER = new EmptyMarker();
      ICON_A = new ComposableLambda(new ActionHandler(20, (byte) 0), false, 732329139);
      ICON_B = new ComposableLambda(new ActionHandler(21, (byte) 0), false, 52798803);
      ICON_C = new ComposableLambda(new ActionHandler(22, (byte) 0), false, 1573873789);
      ICON_D = new ComposableLambda(new ActionHandler(23, (byte) 0), false, 899807004);
      ICON_E = new ComposableLambda(new SwitchFactory(6), false, 1668528829);
      ICON_F = new ComposableLambda(new SwitchFactory(7), false, -1764604865);
      ICON_G = new ComposableLambda(new ActionHandler(24, (byte) 0), false, -1434883964);
      ICON_H = new ComposableLambda(new ComposeLambda(15), false, 641200809);
      DEFAULT_PROVIDER = new CacheHolder(null, new NoOpCache());
      PRIMARY = ColorRole.Primary;
      SECONDARY_SURFACE = ON_SURFACE_COPY;
      TEXT_ALPHA_DISABLED = 0.1F;
      SURFACE_TINT = ON_SURFACE_VARIANT_COPY;
      DISABLED_ALPHA = 0.38F;
      FULL_ALPHA = 1.0F;
      ON_PRIMARY = ColorRole.OnPrimary;
      // Each marker is built with 1 and its own name string.
      COMPLETING_ALREADY = new Symbol(1, "COMPLETING_ALREADY");
      COMPLETING_WAITING_CHILDREN = new Symbol(1, "COMPLETING_WAITING_CHILDREN");
      COMPLETING_RETRY = new Symbol(1, "COMPLETING_RETRY");
      TOO_LATE_TO_CANCEL = new Symbol(1, "TOO_LATE_TO_CANCEL");
      SEALED = new Symbol(1, "SEALED");
      FALSE_BOX = new BooleanBox(false);
      TRUE_BOX = new BooleanBox(true);
      EMPTY_SEGMENTS = new ElementSource[0];
      ZERO_COUNT = new CountHolder(2);
      EMPTY_VECTOR = new ArrayBacked(0, new long[0], new Object[0]);
   }
}
