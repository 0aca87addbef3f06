/*
 * Packs five unrelated composable bodies into one Renderer3: kind chooses the body, and first to
 * fourth hold its captured values, cast to the types that body expects. Kind 0 sets up a
 * subcompose layout with optional prefetching, 1 draws a bottom-bar item with a bookmark icon, 2
 * renders a non-blank label, and 3 builds the offline cache panel; any other kind yields a
 * modifier that draws over a text field. Each body repeats one caching pattern: the value from
 * composer.K() is compared with the EMPTY marker, and a new object is built and passed to f0 when
 * it is EMPTY or when a key check reports a change. Only the default body returns something other
 * than Unit.a.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.belvotia.rss.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ScreenContentLambda implements Renderer3 {
    /**
     * Selects the body in invoke: 0 to 3 pick their own cases, and every other value falls through
     * to the default text-field modifier body.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind at 2, so these arguments line up with the casts in the label-rendering case.
     */
    public ScreenContentLambda(BinaryOperation labelProvider, ScreenScope screenScope, Renderer3 labelContent, Function0 onLabelClick) {
        this(labelProvider, screenScope, labelContent, onLabelClick, 2);
    }

    /**
     * Callers must pass values whose runtime types match the casts of the chosen kind; a mismatch
     * only surfaces as a ClassCastException when invoke runs.
     */
    public ScreenContentLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object function, Object composerArg, Object changedArg) {
        ItemPrefetcher prefetcher = null;
        Unit unit = Unit.a;
        EmptyMarker empty = RememberDefaults.EMPTY;
        int currentKind = kind;
        Object fourthValue = fourth;
        Object thirdValue = third;
        Object secondValue = second;
        Object firstValue = first;
        switch (currentKind) {
            case 0:
                // Kind 0: first may be null, which turns prefetching off; second is the base
                // modifier, third the measure policy, and fourth is wrapped in a StateLambda for
                // the content factory.
                PrefetchState prefetchState = (PrefetchState) firstValue;
                Modifier modifier = (Modifier) secondValue;
                LazyMeasurePolicy measurePolicy = (LazyMeasurePolicy) thirdValue;
                MutableValue itemProviderState = (MutableValue) fourthValue;
                SavedStateHolder stateHolder = (SavedStateHolder) function;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Unlike most cached values in this method, no key check guards this one: it is
                // rebuilt only when K() yields the EMPTY marker.
                Object cachedFactory = composer.K();
                if (cachedFactory == empty) {
                    cachedFactory = new ItemContentFactory(stateHolder, new StateLambda(itemProviderState, 16));
                    composer.f0(cachedFactory);
                }
                final ItemContentFactory contentFactory = (ItemContentFactory) cachedFactory;
                Object cachedSubcompose = composer.K();
                if (cachedSubcompose == empty) {
                    // The subcompose state wraps an ItemReusePolicy over the same content factory,
                    // so both share one factory instance.
                    cachedSubcompose = new SubcomposeState(new ItemReusePolicy(contentFactory));
                    composer.f0(cachedSubcompose);
                }
                final SubcomposeState subcomposeState = (SubcomposeState) cachedSubcompose;
                if (prefetchState != null) {
                    // Each V call in this block is matched by a later p(false), and the else
                    // branch makes one matched pair of its own.
                    composer.V(1743490539);
                    composer.V(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    ItemPrefetcher scheduler;
                    // When the build fingerprint is the robolectric test value, a TestPrefetcher
                    // is cached without any key instead of a scheduler bound to a View.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        composer.V(1345548711);
                        Object cachedScheduler = composer.K();
                        if (cachedScheduler == empty) {
                            cachedScheduler = new TestPrefetcher();
                            composer.f0(cachedScheduler);
                        }
                        scheduler = (TestPrefetcher) cachedScheduler;
                        composer.p(false);
                    } else {
                        composer.V(1345729441);
                        // Otherwise the scheduler is looked up again when f(view) reports a
                        // change. It is taken from the View's tag when that holds an
                        // ItemPrefetcher; if not, a new ViewPrefetcher is created and stored in
                        // the tag, so compositions on one View share it.
                        View view = (View) composer.j(CompositionLocals.localView);
                        boolean viewChanged = composer.f(view);
                        Object cachedScheduler = composer.K();
                        if (viewChanged || cachedScheduler == empty) {
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            if (tag instanceof ItemPrefetcher) {
                                prefetcher = (ItemPrefetcher) tag;
                            }
                            if (prefetcher == null) {
                                prefetcher = new ViewPrefetcher(view);
                                view.setTag(R.id.compose_prefetch_scheduler, prefetcher);
                            }
                            cachedScheduler = prefetcher;
                            composer.f0(cachedScheduler);
                        }
                        scheduler = (ItemPrefetcher) cachedScheduler;
                        composer.p(false);
                    }
                    composer.p(false);
                    // These four values serve both as rebuild keys for the effect block and,
                    // copied below, as keys for its DisposableHolder.
                    Object[] keys = {prefetchState, contentFactory, subcomposeState, scheduler};
                    boolean effectChanged = composer.f(prefetchState) | composer.h(contentFactory) | composer.h(subcomposeState) | composer.h(scheduler);
                    Object cachedEffect = composer.K();
                    if (effectChanged || cachedEffect == empty) {
                        cachedEffect = new EffectLambda(prefetchState, contentFactory, subcomposeState, scheduler, 3);
                        composer.f0(cachedEffect);
                    }
                    Block block = (Block) cachedEffect;
                    Object[] copyOf = Arrays.copyOf(keys, 4);
                    // keysChanged starts from d(4) and ORs in f for each key, so any changed key,
                    // or the EMPTY marker, stores a new DisposableHolder around the block.
                    boolean keysChanged = composer.d(copyOf.length);
                    for (Object key : copyOf) {
                        keysChanged |= composer.f(key);
                    }
                    Object cachedDisposable = composer.K();
                    if (keysChanged || cachedDisposable == empty) {
                        composer.f0(new DisposableHolder(block));
                    }
                    composer.p(false);
                } else {
                    composer.V(1744076749);
                    composer.p(false);
                }
                int layoutFlag = LazyLayoutSupport.flag;
                // The PrefetchElement is appended only when a prefetch state is present; if c
                // returns null, the unmodified base modifier is kept.
                if (prefetchState != null) {
                    Modifier prefetchModifier = modifier.c(new PrefetchElement(prefetchState));
                    if (prefetchModifier != null) {
                        modifier = prefetchModifier;
                    }
                }
                // The measure lambda pairs the content factory with the measure policy and is
                // rebuilt when either changes; subcomposeLayout then uses it with the subcompose
                // state and the final modifier.
                boolean measureChanged = composer.f(contentFactory) | composer.f(measurePolicy);
                Object cachedMeasure = composer.K();
                if (measureChanged || cachedMeasure == empty) {
                    cachedMeasure = new MeasureLambda(17, contentFactory, measurePolicy);
                    composer.f0(cachedMeasure);
                }
                SubcomposeLayouts.subcomposeLayout(subcomposeState, modifier, (BinaryOperation) cachedMeasure, composer, 8);
                break;
            case 1:
                // Kind 1: first is the selected tab name, second the navigation callback, and
                // third and fourth are two lists the click handler captures.
                String tab = (String) firstValue;
                Block getArticleNavigation = (Block) secondValue;
                List files = (List) thirdValue;
                List list = (List) fourthValue;
                BarScope barScope = (BarScope) function;
                Composer composer2 = (Composer) composerArg;
                int barChanged = ((Integer) changedArg).barChanged();
                barScope.getClass();
                // N receives bit 0 of the changed flags and whether (flags & 17) differs from 16;
                // for example, 16 gives false as the second argument and 17 gives true. When N
                // returns false, Q is called and the item is not drawn.
                if (!composer2.N(barChanged & 1, (barChanged & 17) != 16)) {
                    composer2.Q();
                    break;
                } else {
                    // The bookmark icon is built on first use and stored in SharedUi.bookmarkIcon,
                    // so later calls from any instance skip the builder.
                    ImageVector bookmarkIcon = SharedUi.bookmarkIcon;
                    if (bookmarkIcon == null) {
                        VectorBuilder builder = new VectorBuilder("Bookmark", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        SolidColor fill = new SolidColor(ColorFactory.fromArgbInt(0));
                        SolidColor stroke = new SolidColor(ColorFactory.fromArgbLong(4278190080L));
                        ArrayList pathNodes = new ArrayList<>(32);
                        pathNodes.add(new MoveToNode(19.0F, 21.0F));
                        pathNodes.add(new RelativeLineNode(-7.0F, -5.0F));
                        pathNodes.add(new RelativeLineNode(-7.0F, 5.0F));
                        pathNodes.add(new VerticalLineNode(5.0F));
                        pathNodes.add(new RelativeArcNode(2.0F, 2.0F, 0.0F, false, true, 2.0F, -2.0F));
                        pathNodes.add(new RelativeHorizontalNode(10.0F));
                        pathNodes.add(new RelativeArcNode(2.0F, 2.0F, 0.0F, false, true, 2.0F, 2.0F));
                        pathNodes.add(CloseNode.INSTANCE);
                        VectorBuilder.addPath(builder, pathNodes, fill, 1.0F, stroke, 1.0F, 2.0F, 1, 1, 4.0F);
                        bookmarkIcon = builder.build();
                        SharedUi.bookmarkIcon = bookmarkIcon;
                    }
                    // The item shows as selected only when the tab equals "mine".
                    boolean isMine = Checks.areEqual(tab, "mine");
                    boolean navChanged = composer2.f(getArticleNavigation) | composer2.h(files) | composer2.h(list);
                    Object cachedClick = composer2.K();
                    // The NavigateLambda click handler is rebuilt when the navigation callback or
                    // either list changes.
                    if (navChanged || cachedClick == empty) {
                        cachedClick = new NavigateLambda(getArticleNavigation, files, list, 0);
                        composer2.f0(cachedClick);
                    }
                    ComposeSupport.bottomBarItem("我的订阅", isMine, (Function0) cachedClick, bookmarkIcon, false, null, null, composer2, 6, 112);
                    break;
                }
            case 2:
                // Kind 2: first supplies the label text through invoke, second is a scope that is
                // only null-checked, third is the label content and fourth the click handler.
                BinaryOperation labelProvider = (BinaryOperation) firstValue;
                ScreenScope screenScope = (ScreenScope) secondValue;
                Renderer3 labelContent = (Renderer3) thirdValue;
                Function0 onLabelClick = (Function0) fourthValue;
                ContentScope contentScope = (ContentScope) function;
                Composer composer3 = (Composer) composerArg;
                int labelChanged = ((Integer) changedArg).barChanged();
                // When neither bit 1 nor bit 2 is set, one of them is filled in from
                // f(contentScope): 4 when it reports true, 2 otherwise. For example, 0 becomes 2.
                if ((labelChanged & 6) == 0) {
                    labelChanged |= !composer3.f(contentScope) ? 2 : 4;
                }
                // With mask 19, the second argument to N is false only for flags whose bits 0, 1
                // and 4 mask to exactly 18, such as 18 itself.
                if (!composer3.N(labelChanged & 1, (labelChanged & 19) != 18)) {
                    composer3.Q();
                    break;
                } else {
                    // The label is read by calling the provider with the composer and 0, and a
                    // blank result is passed to Requirements.fail before rendering.
                    String label = (String) labelProvider.invoke(composer3, 0);
                    if (StringUtils.isBlank(label)) {
                        Requirements.fail("Label must not be blank");
                    }
                    // getClass throws NullPointerException when the screen scope is null.
                    screenScope.getClass();
                    // Shifting by 9 and masking with 7168 keeps bits 10 to 12, moving the
                    // contentScope bits into that position: flags 4 become 2048 and flags 2 become
                    // 1024.
                    SharedUi.labelRenderer.renderLabel(label, Boolean.TRUE, contentScope, labelContent, onLabelClick, composer3, (labelChanged << 9) & 7168);
                    break;
                }
            case 3:
                // Kind 3: first is the list of cache entries, second the cache manager, third the
                // selected page size, and fourth the job state, read for its running flag and
                // passed to the panel.
                List cacheEntries = (List) firstValue;
                final OfflineCacheManager offlineCacheManager = (OfflineCacheManager) secondValue;
                MutableInt pageSizeState = (MutableInt) thirdValue;
                final ReadableValue jobStateValue = (MutableValue) fourthValue;
                BarScope cacheScope = (BarScope) function;
                Composer composer4 = (Composer) composerArg;
                int cacheChanged = ((Integer) changedArg).barChanged();
                cacheScope.getClass();
                // This is the same N test as in kind 1; on false, the else branch calls Q and
                // emits nothing.
                if (composer4.N(cacheChanged & 1, (cacheChanged & 17) != 16)) {
                    // Text style and secondary colour come from the typography and palette locals
                    // of the current composer.
                    TextStyling textStyle = ((TypeScale) composer4.j(TypographyLocals.localTypeScale)).labelStyle;
                    long textColor = ((ColorPalette) composer4.j(PaletteLocals.localPalette)).secondaryText;
                    NoOpModifier baseModifier = NoOpModifier.INSTANCE;
                    GroupActions.showText("缓存我的订阅里最新的文章音频，无网络时也能收听",
                            MutableStateFactory.padding(baseModifier, 20.0f, 16.0f, 20.0f, 0.0f, 8), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle,
                            composer4, 6, 0, 131064);
                    Spacers.spacer(composer4, Sizes.height(baseModifier, 12.0f));
                    Modifier rowModifier = MutableStateFactory.paddingAxes(baseModifier, 20.0f, 0.0f, 2);
                    // The row spaces its children 8 apart and aligns them vertically with
                    // Element.verticalAlignment.
                    Measurer2 rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(8.0f, true, new AlignmentLambda(1)), Element.verticalAlignment, composer4, 6);
                    // The row node is emitted by hand: keyHash comes from composer.T, and the
                    // local map and materialized modifier are read before the node call.
                    int keyHash = Long.hashCode(composer4.T);
                    LocalMap localMap = composer4.l();
                    Modifier materialized = Measurer.materialize(composer4, rowModifier);
                    UiNode.COMPANION.getClass();
                    composer4.Y();
                    // composer.S picks between k(ViewNode.CONSTRUCTOR) and i0(); the setters then
                    // run in a fixed order, with the modifier set after commit.
                    if (composer4.S) {
                        composer4.k(ViewNode.CONSTRUCTOR);
                    } else {
                        composer4.i0();
                    }
                    NodeUpdater.set(Element.setMeasurePolicy, composer4, rowPolicy);
                    NodeUpdater.set(Element.setLocalMap, composer4, localMap);
                    NodeUpdater.set(Element.setCompositeKey, composer4, keyHash);
                    NodeUpdater.commit(composer4);
                    NodeUpdater.set(Element.setModifier, composer4, materialized);
                    composer4.V(-1882039972);
                    // One filter chip is drawn per page-size option. A chip is selected when the
                    // stored int equals its size, so a stored 20 selects only the chip for 20, and
                    // every chip is disabled while the job state reports running.
                    Iterator iterator = ReadingCacheScreens.pageSizeOptions.iterator();
                    while (iterator.hasNext()) {
                        final int pageSize = ((Number) iterator.next()).barChanged();
                        boolean selected = pageSizeState.getIntValue() == pageSize;
                        boolean enabled = !((OfflineJobState) jobStateValue.getValue()).running;
                        // Each chip's PageSizeLambda is rebuilt when the state object or that
                        // chip's size changes.
                        boolean pageChanged = composer4.f(pageSizeState) | composer4.d(pageSize);
                        Object cachedSelect = composer4.K();
                        if (pageChanged || cachedSelect == empty) {
                            cachedSelect = new PageSizeLambda(pageSize, pageSizeState);
                            composer4.f0(cachedSelect);
                        }
                        Chips.filterChip(selected, (Function0) cachedSelect, CoroutineContextFactory.composableLambda(-547696993, new ChipLabelLambda(pageSize), composer4), null, enabled, null, null, null, null, null, composer4, 384, 4072);
                    }
                    // This p(false) is paired with the V(-1882039972) opened before the chip loop.
                    composer4.p(false);
                    composer4.p(true);
                    Spacers.spacer(composer4, Sizes.height(baseModifier, 12.0f));
                    OfflineJobState offlineJobState = (OfflineJobState) jobStateValue.getValue();
                    // True when at least one entry is not cached yet
                    boolean hasPending = false;
                    // A null or empty list leaves hasPending false; otherwise the scan stops at
                    // the first entry whose isCached returns false.
                    if (cacheEntries != null && !cacheEntries.isEmpty()) {
                        Iterator entries = cacheEntries.iterator();
                        while (entries.hasNext()) {
                            if (!((CacheEntry) entries.next()).isCached()) {
                                hasPending = true;
                                break;
                            }
                        }
                    }
                    // Start, pause, resume and cancel each get a DispatchAction bound to the
                    // manager and its method name, rebuilt when h reports a different manager or
                    // the cache is EMPTY.
                    boolean startChanged = composer4.h(offlineCacheManager);
                    Object cachedStart = composer4.K();
                    if (startChanged || cachedStart == empty) {
                        DispatchAction startAction = new DispatchAction(0, offlineCacheManager, OfflineCacheManager.class, "start", "start()V", 0, 20);
                        composer4.f0(startAction);
                        cachedStart = startAction;
                    }
                    Function0 onStart = (Function0) cachedStart;
                    boolean pauseChanged = composer4.h(offlineCacheManager);
                    Object cachedPause = composer4.K();
                    if (pauseChanged || cachedPause == empty) {
                        DispatchAction pauseAction = new DispatchAction(0, offlineCacheManager, OfflineCacheManager.class, "pause", "pause()V", 0, 21);
                        composer4.f0(pauseAction);
                        cachedPause = pauseAction;
                    }
                    Function0 onPause = (Function0) cachedPause;
                    boolean resumeChanged = composer4.h(offlineCacheManager);
                    Object cachedResume = composer4.K();
                    if (resumeChanged || cachedResume == empty) {
                        DispatchAction resumeAction = new DispatchAction(0, offlineCacheManager, OfflineCacheManager.class, "resume", "resume()V", 0, 22);
                        composer4.f0(resumeAction);
                        cachedResume = resumeAction;
                    }
                    Function0 onResume = (Function0) cachedResume;
                    boolean cancelChanged = composer4.h(offlineCacheManager);
                    Object cachedCancel = composer4.K();
                    if (cancelChanged || cachedCancel == empty) {
                        DispatchAction cancelAction = new DispatchAction(0, offlineCacheManager, OfflineCacheManager.class, "cancel", "cancel()V", 0, 23);
                        composer4.f0(cancelAction);
                        cachedCancel = cancelAction;
                    }
                    // The panel receives the job state read once here, the pending flag and the
                    // four cached callbacks.
                    ReadingCacheScreens.CacheProgressPanel(offlineJobState, hasPending, onStart, onPause, onResume, (Function0) cachedCancel, composer4, 0);
                    Spacers.spacer(composer4, Sizes.height(baseModifier, 16.0f));
                    UiExtensions.footer(null, composer4, 0, 1);
                } else {
                    composer4.Q();
                }
                break;
            default:
                // Default kinds: first is the brush colour, second the input state, third the
                // field value whose selection is read up front, and fourth the position mapping;
                // the receiver is the modifier to extend.
                SolidColor solidColor = (SolidColor) firstValue;
                InputState inputState = (InputState) secondValue;
                FieldValue fieldValue = (FieldValue) thirdValue;
                long selection = fieldValue.selection;
                PositionMapping mapping = (PositionMapping) fourthValue;
                Modifier receiverModifier = (Modifier) function;
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                composer5.V(-84507373);
                // The blink flag is cast to Boolean and unboxed, so a null value throws
                // NullPointerException; BlinkState is rebuilt when g reports the flag changed.
                boolean blinkFlag = (Boolean) composer5.j(UiLocals.localBlinkFlag);
                boolean blinkChanged = composer5.g(blinkFlag);
                Object cachedBlink = composer5.K();
                if (blinkChanged || cachedBlink == empty) {
                    cachedBlink = new BlinkState(blinkFlag);
                    composer5.f0(cachedBlink);
                }
                final BlinkState blinkState = (BlinkState) cachedBlink;
                int hasBrush = solidColor.a == 16L ? 0 : 1;
                Modifier result;
                // Drawing is attached only when the window is focused, the input is active, the
                // selection is collapsed and hasBrush is 1. If any test fails,
                // NoOpModifier.INSTANCE is returned instead of the receiver modifier.
                if (((WindowStateImpl) composer5.j(UiLocals.localWindowState)).isFocused() && inputState.isActive() && RangeValue.isCollapsed(selection) && hasBrush != 0) {
                    composer5.V(-707487962);
                    RichText text = fieldValue.text;
                    RangeValue range = new RangeValue(selection);
                    boolean jobChanged = composer5.h(blinkState);
                    Object cachedJob = composer5.K();
                    if (jobChanged || cachedJob == empty) {
                        // The PlaybackJobBody over blinkState goes to launchEffect together with
                        // the text and the collapsed range, and it is rebuilt when h reports a new
                        // blink state.
                        cachedJob = new PlaybackJobBody(blinkState, null, 12);
                        composer5.f0(cachedJob);
                    }
                    ComposeSupport.launchEffect(text, range, (BinaryOperation) cachedJob, composer5);
                    // The draw lambda depends on five inputs and is rebuilt when any of them
                    // changes, so edits to the text, mapping or brush reach it.
                    boolean drawChanged = composer5.h(blinkState) | composer5.h(mapping) | composer5.f(fieldValue) | composer5.h(inputState) | composer5.f(solidColor);
                    Object cachedDraw = composer5.K();
                    if (drawChanged || cachedDraw == empty) {
                        CursorDrawLambda drawLambda = new CursorDrawLambda(blinkState, mapping, fieldValue, inputState, solidColor, 7);
                        composer5.f0(drawLambda);
                        cachedDraw = drawLambda;
                    }
                    result = UiExtensions.withHandler(receiverModifier, (Block) cachedDraw);
                    composer5.p(false);
                } else {
                    composer5.V(-705473241);
                    composer5.p(false);
                    result = NoOpModifier.INSTANCE;
                }
                // This p(false) closes the V(-84507373) opened at the start of the default case,
                // after the inner pair of either branch.
                composer5.p(false);
                return result;
        }
        // Every non-default kind breaks out of the switch and returns Unit.a here.
        return unit;
    }
}
