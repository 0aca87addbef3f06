/*
 * Bundles many small composable and callback bodies behind one two-argument invoke: kind chooses
 * the body, and first, second and third hold the captured values. Most kinds receive a Composer
 * and an int of flags. Some emit layout nodes themselves (a bottom tab bar, a text size list, a
 * placement-reporting box, a text button, a sheet host with two effects), and the rest pass their
 * three values on to another composable. Kinds 9 and 10 receive two floats instead, launching a
 * settle task or dispatching a scroll delta.
 */
package unnamed;

import java.util.WeakHashMap;

// Two-argument lambda shared by several composables; kind picks which body runs.
public final class ComposeContent implements BinaryOperation {
    public final int kind;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Fixes kind 7, storing the repository in second and the route in first, which are the slots
     * case 7 reads them from.
     */
    public ComposeContent(AccountRepository accountRepository, String route, MutableState state) {
        kind = 7;
        this.second = accountRepository;
        this.first = route;
        this.third = state;
    }

    /**
     * Fixes kind 2, storing onDismiss in second and dialogState in first as case 2 expects; the
     * trailing int is not stored.
     */
    public ComposeContent(Function0 onDismiss, DialogState dialogState, ComposableLambda content, int unused) {
        kind = 2;
        this.second = onDismiss;
        this.first = dialogState;
        this.third = content;
    }

    /**
     * General form: values are stored in argument order, and kind comes last.
     */
    public ComposeContent(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same as the four-argument form, except that the fourth argument is ignored.
     */
    public ComposeContent(Object first, Object second, Object third, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        NoOpModifier noOpModifier = NoOpModifier.INSTANCE;
        NodeFactory nodeFactory = ViewNode.FACTORY;
        EmptyMarker empty = ComposerSentinels.EMPTY;
        boolean defaultExecute = false;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind outside 0 to 12 falls into the default sheet body.
        switch (kind) {
            case 0:
                {
                    NodeSetter setModifier = LayoutDefaults.SET_MODIFIER;
                    NodeSetter setKeyHash = LayoutDefaults.SET_KEY_HASH;
                    NodeSetter setLocals = LayoutDefaults.SET_LOCALS;
                    NodeSetter setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
                    // Bottom navigation bar: a full-width row, padded by the system bar insets and
                    // fixed at BAR_HEIGHT, holding one weighted, selectable column per BottomTab.
                    String currentRoute = (String) first;
                    Function0 function0 = (Function0) second;
                    AppNavigator appNavigator = (AppNavigator) third;
                    Composer composer = (Composer) p1;
                    int flags = (Integer) p2;
                    // The second argument is false only when the low two bits of flags are binary
                    // 10; when shouldExecute declines, only skipToGroupEnd is called and nothing
                    // is emitted.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                        WeakHashMap insetsCache = InsetsHolder.CACHE;
                        Modifier barModifier = Semantics.semantics(SizeModifiers.height(InsetsPadding.windowInsetsPadding(fillWidth, SystemInsets.current(composer).bars), ScreenParts.BAR_HEIGHT), false, new SemanticsAction(27));
                        RowMeasurePolicy rowPolicy = RowPolicy.rowMeasurePolicy(Arrangements.ROW_START, LayoutDefaults.ROW_VERTICAL, composer, 0);
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = Materializer.materialize(composer, barModifier);
                        UiNode.Companion.getClass();
                        // startNode opens the node that the following Updaters.set calls write to.
                        // That is a fresh node from nodeFactory while inserting and the existing
                        // one otherwise, and the final endGroup(true) closes it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        Updaters.set(setMeasurePolicy, composer, rowPolicy);
                        Updaters.set(setLocals, composer, locals);
                        Updaters.set(setKeyHash, composer, keyHash);
                        Updaters.applyKeyHash(composer);
                        Updaters.set(setModifier, composer, materialized);
                        // Wraps the tab loop in its own group, so the per-tab nodes sit between
                        // the row's start and its end.
                        composer.startGroup(-1009252070);
                        for (BottomTab tab : (Iterable<BottomTab>) BottomTab.ENTRIES) {
                            String tabRoute = tab.route;
                            String label = tab.label;
                            // Compared with equals, so a tab is selected only when currentRoute
                            // matches its route string exactly.
                            boolean selected = currentRoute.equals(tabRoute);
                            long color;
                            // Each branch opens a group with a different key, so toggling
                            // selection switches groups instead of sharing one; both read
                            // LOCAL_COLORS, picking accent or muted.
                            if (selected) {
                                composer.startGroup(1371768929);
                                color = ((ColorScheme) composer.consume(Themes.LOCAL_COLORS)).accent;
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(1371847297);
                                color = ((ColorScheme) composer.consume(Themes.LOCAL_COLORS)).muted;
                                composer.endGroup(false);
                            }
                            Modifier weighted = new WeightModifier(1.0F, true).then(SizeModifiers.FILL_HEIGHT);
                            RoleSpec role = new RoleSpec(4);
                            // The non-short-circuit | makes every changed call run on every pass;
                            // with ||, a true early result would skip the later calls.
                            boolean inputsChanged = composer.changed(selected) | composer.changed(function0) | composer.changedInstance(appNavigator);
                            boolean changed = composer.changed(tab.ordinal()) | inputsChanged;
                            Object onClick = composer.rememberedValue();
                            // A new TabClick is built only when selection, callback, navigator or
                            // tab changed, or when the slot still holds the empty sentinel;
                            // otherwise the remembered handler is reused.
                            if (changed || onClick == empty) {
                                onClick = new TabClick(selected, function0, appNavigator, tab, 0);
                                composer.updateRememberedValue(onClick);
                            }
                            Modifier tabModifier = Clickables.selectable(weighted, selected, null, null, true, role, (Function0) onClick);
                            HorizontalAlign alignment = LayoutDefaults.CENTER_HORIZONTAL;
                            ColumnMeasurePolicy columnPolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.COLUMN_CENTER, alignment, composer, 54);
                            int tabKeyHash = Long.hashCode(composer.keyHash);
                            LocalMap tabLocals = composer.currentLocals();
                            Modifier tabMaterialized = Materializer.materialize(composer, tabModifier);
                            UiNode.Companion.getClass();
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.reuseNode();
                            }
                            Updaters.set(setMeasurePolicy, composer, columnPolicy);
                            Updaters.set(setLocals, composer, tabLocals);
                            Updaters.set(setKeyHash, composer, tabKeyHash);
                            Updaters.applyKeyHash(composer);
                            Updaters.set(setModifier, composer, tabMaterialized);
                            // selectedIcon replaces icon for the selected tab, drawn at size 22 in
                            // the same color as the label.
                            Icons.icon(selected ? tab.selectedIcon : tab.icon, label, SizeModifiers.size(noOpModifier, 22.0F), color, composer, 384, 0);
                            Spacers.spacer(composer, SizeModifiers.height(noOpModifier, 1.0F));
                            TextStyle style = ((Typography) composer.consume(TypeScale.LOCAL_TYPOGRAPHY)).caption;
                            // Caption style at 11 sp, using emphasis weight only for the selected
                            // tab.
                            Texts.text(label, null, color, Units.sp(11), selected ? FontWeights.EMPHASIS : FontWeights.REGULAR, 0L, null, 0L, 0, false, 0, 0, style, composer,
                                    24576, 0, 130986);
                            // Closes this tab's column node; the next two calls close the loop
                            // group and then the row node, the reverse of the order they were
                            // opened in.
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    NodeSetter setModifier = LayoutDefaults.SET_MODIFIER;
                    NodeSetter setKeyHash = LayoutDefaults.SET_KEY_HASH;
                    NodeSetter setLocals = LayoutDefaults.SET_LOCALS;
                    NodeSetter setMeasurePolicy = LayoutDefaults.SET_MEASURE_POLICY;
                    // Text size picker: a column with one clickable, padded row per
                    // TextSizeOption, each holding a radio button and the option's label.
                    AccountRepository accountRepository = (AccountRepository) first;
                    MutableState mutableState = (MutableState) second;
                    ReadableState currentState = (MutableState) third;
                    Composer composer = (Composer) p1;
                    int flags = (Integer) p2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        ColumnMeasurePolicy measurePolicy = ColumnPolicy.columnMeasurePolicy(Arrangements.COLUMN_TOP, LayoutDefaults.COLUMN_HORIZONTAL, composer, 0);
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = Materializer.materialize(composer, noOpModifier);
                        UiNode.Companion.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        Updaters.set(setMeasurePolicy, composer, measurePolicy);
                        Updaters.set(setLocals, composer, locals);
                        Updaters.set(setKeyHash, composer, keyHash);
                        Updaters.applyKeyHash(composer);
                        Updaters.set(setModifier, composer, materialized);
                        composer.startGroup(394418161);
                        for (TextSizeOption option : (Iterable<TextSizeOption>) TextSizeOption.ENTRIES) {
                            FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                            // The row handler, variant 0, is rebuilt only when the repository
                            // instance or the option changes; mutableState is not one of its keys.
                            boolean rowChanged = composer.changedInstance(accountRepository) | composer.changed(option.ordinal());
                            Object onRowClick = composer.rememberedValue();
                            if (rowChanged || onRowClick == empty) {
                                onRowClick = new TextSizeClick(accountRepository, option, mutableState, 0);
                                composer.updateRememberedValue(onRowClick);
                            }
                            // The whole row is clickable, so tapping the label also reaches a
                            // handler, not only the radio button.
                            Modifier rowModifier = Paddings.padding(Clickable.clickable(fillWidth, false, null, (Function0) onRowClick, 15), 0.0F, 6.0F, 1);
                            VerticalAlign alignment = LayoutDefaults.CENTER_VERTICAL;
                            // Row children are spaced 4 apart and centered vertically.
                            RowMeasurePolicy rowPolicy = RowPolicy.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new AlignmentLambda(1)), alignment, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.keyHash);
                            LocalMap rowLocals = composer.currentLocals();
                            Modifier rowMaterialized = Materializer.materialize(composer, rowModifier);
                            UiNode.Companion.getClass();
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.reuseNode();
                            }
                            Updaters.set(setMeasurePolicy, composer, rowPolicy);
                            Updaters.set(setLocals, composer, rowLocals);
                            Updaters.set(setKeyHash, composer, rowKeyHash);
                            Updaters.applyKeyHash(composer);
                            Updaters.set(setModifier, composer, rowMaterialized);
                            // Identity comparison: the row is selected only when currentState
                            // holds this very option.
                            boolean selected = option == (TextSizeOption) currentState.getValue();
                            // A second handler, variant 1, is kept for the radio button itself and
                            // remembered under the same keys as the row's.
                            boolean buttonChanged = composer.changedInstance(accountRepository) | composer.changed(option.ordinal());
                            Object onButtonClick = composer.rememberedValue();
                            if (buttonChanged || onButtonClick == empty) {
                                onButtonClick = new TextSizeClick(accountRepository, option, mutableState, 1);
                                composer.updateRememberedValue(onButtonClick);
                            }
                            UiUtils.radioButton(selected, (Function0) onButtonClick, null, false, null, composer, 0);
                            // The label is drawn at 16 times option.scale, for example 20 for a
                            // scale of 1.25, so each label shows its own size.
                            Texts.text(option.label, null, 0L, Units.pack(16.0F * option.scale, 4294967296L), null, 0L, null, 0L, 0, false, 0,
                                    0, null, composer, 0, 0, 262126);
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    Function0 onDismiss = (Function0) second;
                    DialogState dialogState = (DialogState) first;
                    ComposableLambda content = (ComposableLambda) third;
                    // p2 is only unboxed; the flags forwarded come from Flags.update with a fixed
                    // value.
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    Clickables.dialogHost(onDismiss, dialogState, content, composer, Flags.update(385));
                    return unit;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) first;
                    MutableState mutableState = (MutableState) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) p1;
                    int flags = (Integer) p2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Remembered with no keys, so the SizeCallback is created once, when the
                        // slot is empty, and keeps writing into the mutableState it was first
                        // built with.
                        Object sizeCallback = composer.rememberedValue();
                        if (sizeCallback == empty) {
                            sizeCallback = new SizeCallback(mutableState, 0);
                            composer.updateRememberedValue(sizeCallback);
                        }
                        // Wraps the incoming modifier so that the box's placement reaches the
                        // callback.
                        Modifier placedModifier = Widgets.onPlaced(modifier, (Function1) sizeCallback);
                        BoxPolicy boxPolicy = Boxes.boxMeasurePolicy(LayoutDefaults.BOX_ALIGNMENT, true);
                        int keyHash = Long.hashCode(composer.keyHash);
                        LocalMap locals = composer.currentLocals();
                        Modifier materialized = Materializer.materialize(composer, placedModifier);
                        UiNode.Companion.getClass();
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        Updaters.set(LayoutDefaults.SET_MEASURE_POLICY, composer, boxPolicy);
                        Updaters.set(LayoutDefaults.SET_LOCALS, composer, locals);
                        Integer boxedKeyHash = keyHash;
                        Updaters.set(LayoutDefaults.SET_KEY_HASH, composer, boxedKeyHash);
                        Updaters.applyKeyHash(composer);
                        Updaters.set(LayoutDefaults.SET_MODIFIER, composer, materialized);
                        // Content is rendered inside the box node before endGroup(true) closes it.
                        content.render(composer, 0);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Kinds 2, 4, 5, 6, 8, 11 and 12 only forward their three values together with
                    // a fixed flags value from Flags.update.
                    AccountRepository accountRepository = (AccountRepository) first;
                    StateSource stateSource = (StateSource) second;
                    PanelState panelState = (PanelState) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    ScreenParts.accountSection(accountRepository, stateSource, panelState, composer, Flags.update(585));
                    return unit;
                }
            case 5:
                {
                    DetailNav detailNav = (DetailNav) first;
                    DetailUiState detailUiState = (DetailUiState) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    DetailScreen.content(detailNav, detailUiState, content, composer, Flags.update(1));
                    return unit;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) first;
                    Category category = (Category) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    CategoryScreen.content(modifier, category, content, composer, Flags.update(385));
                    return unit;
                }
            case 7:
                {
                    // Text button whose click runs a remembered RouteAction, rebuilt when the
                    // repository instance or the route changes; defaultExecute is false, so the
                    // condition matches the other cases.
                    AccountRepository accountRepository = (AccountRepository) second;
                    String route = (String) first;
                    MutableState state = (MutableState) third;
                    Composer composer = (Composer) p1;
                    int flags = (Integer) p2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : defaultExecute)) {
                        boolean changed = composer.changedInstance(accountRepository) | composer.changed(route);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new RouteAction(accountRepository, route, state, 9);
                            composer.updateRememberedValue(onClick);
                        }
                        Paddings.textButton((Function0) onClick, null, false, null, null, null, Singletons.BUTTON_CONTENT, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    BackStackEntry backStackEntry = (BackStackEntry) first;
                    NavState navState = (NavState) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    NavScreens.entryContent(backStackEntry, navState, content, composer, Flags.update(385));
                    return unit;
                }
            case 9:
                {
                    TaskScope scope = (TaskScope) first;
                    SwipeState swipeState = (SwipeState) second;
                    BackStackEntry backStackEntry = (BackStackEntry) third;
                    // Float callback: p1 goes into a new SettleTask launched in scope with the
                    // swipe state and entry, while p2 is unboxed and ignored.
                    float floatValue = (Float) p1;
                    ((Float) p2).floatValue();
                    Singletons.launch(scope, null, null, new SettleTask(floatValue, swipeState, backStackEntry, null), 3);
                    return unit;
                }
            case 10:
                {
                    FloatRef latest = (FloatRef) first;
                    ScrollLogic animatable = (ScrollLogic) second;
                    ScrollSession decaySpec = (ScrollSession) third;
                    float floatValue = (Float) p1;
                    ((Float) p2).floatValue();
                    // The delta is the new value minus what has already been applied; for example,
                    // latest 10 and p1 25 dispatch 15.
                    long offset = animatable.toOffset(animatable.reverseIfNeeded(floatValue - latest.value));
                    ScrollLogic sessionLogic = decaySpec.logic;
                    // The consumed amount returned by the session's dispatchScroll is converted
                    // back to a float and passed through reverseIfNeeded again.
                    float consumed = animatable.reverseIfNeeded(animatable.toFloat(sessionLogic.dispatchScroll(sessionLogic.scope, offset, 1)));
                    // Only the consumed part is added, so the next delta is measured from what was
                    // actually applied; if all 15 are consumed, latest becomes 25.
                    latest.value += consumed;
                    return unit;
                }
            case 11:
                {
                    String text = (String) first;
                    Function0 function0 = (Function0) second;
                    Function1 function1 = (Function1) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    Widgets.inputRow(text, function0, function1, composer, Flags.update(1));
                    return unit;
                }
            case 12:
                {
                    String title = (String) first;
                    BinaryOperation content = (BinaryOperation) second;
                    Modifier modifier = (Modifier) third;
                    Composer composer = (Composer) p1;
                    ((Integer) p2).intValue();
                    Arrangements.titledSection(title, content, modifier, composer, Flags.update(433));
                    return unit;
                }
            default:
                {
                    // Sheet host: two SheetEffect instances, variants 0 and 1, are remembered per
                    // sheetHost instance and launched as effects keyed on navigator, and then
                    // sheetLayout renders with navigator and content.
                    SheetHost sheetHost = (SheetHost) first;
                    SheetLayout sheetLayout = (SheetLayout) second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) p1;
                    int flags = (Integer) p2;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        SheetNavigator navigator = sheetHost.navigator;
                        // Each effect does its own changed check and remembered read in order, so
                        // a new sheetHost instance rebuilds both.
                        boolean hostChanged = composer.changedInstance(sheetHost);
                        Object firstEffect = composer.rememberedValue();
                        if (hostChanged || firstEffect == empty) {
                            firstEffect = new SheetEffect(sheetHost, null, 0);
                            composer.updateRememberedValue(firstEffect);
                        }
                        Clickables.launchedEffect((BinaryOperation) firstEffect, composer, navigator);
                        boolean hostChangedAgain = composer.changedInstance(sheetHost);
                        Object secondEffect = composer.rememberedValue();
                        if (hostChangedAgain || secondEffect == empty) {
                            secondEffect = new SheetEffect(sheetHost, null, 1);
                            composer.updateRememberedValue(secondEffect);
                        }
                        Clickables.launchedEffect((BinaryOperation) secondEffect, composer, navigator);
                        // Rendered only after both effects have been registered.
                        sheetLayout.render(navigator, content, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
