/*
 * Static UI functions that each take a composer and a changed bit word, add per-parameter check
 * results to a dirty word, and then either render or take the composer.Q() branch. Cached objects
 * follow one pattern: the value read by composer.K() is compared with ComposerDefaults.empty, and
 * a new object is built and passed to composer.f0 only on that sentinel, or when a checked
 * argument reports true. showPlayer may render the audio status and then hands msg, navigator and
 * refresh on to showMessage. showDialog picks a dark flag from the stored theme mode before it
 * renders. Each function that takes a composer ends by putting an update object, built from its
 * arguments, into field d of the value that composer.r() returns, when that value is non-null.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import java.time.Instant;
import java.util.List;
import java.util.WeakHashMap;

public abstract class PageScreens {

    /**
     * Five IconSpec constants, each wrapping a DefaultLambda with its own integer and passing 1 as
     * the second argument. Only iconSpecHuge is read in this file, as the key passed to composer.j
     * in showPlayer.
     */
    public static final IconSpec iconSpecSmall = new IconSpec(new DefaultLambda(19), 1);
    public static final IconSpec iconSpecMedium = new IconSpec(new DefaultLambda(20), 1);
    public static final IconSpec iconSpecLarge = new IconSpec(new DefaultLambda(21), 1);
    public static final IconSpec iconSpecXLarge = new IconSpec(new DefaultLambda(23), 1);
    public static final IconSpec iconSpecHuge = new IconSpec(new DefaultLambda(17), 1);

    /**
     * The pre-bit for navigator is 4 or 2, ORed into changed. With changed = 0 and a result of 2, (dirty &
     * 3) == 2, so the second argument to N is false. Any other value of the two low bits makes it
     * true.
     */
    public static final void showHeader(final AppNavigator navigator, km0 composer, final int changed) {
        composer.W(-1316599870);
        int dirty = (composer.h(navigator) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            ContentStyle contentStyle = HeaderDefaults.style;
            // The first four callbacks are built on the first pass only and reused afterwards:
            // blocks 1 to 3 are MappingFunction 27 to 29, and block 4 is an ArgumentType.
            Object objRememberedValue = composer.K();
            Base64Factory base64Factory = ComposerDefaults.empty;
            if (objRememberedValue == base64Factory) {
                objRememberedValue = new MappingFunction(27);
                composer.f0(objRememberedValue);
            }
            Block block = (Block) objRememberedValue;
            Object objRememberedValue2 = composer.K();
            if (objRememberedValue2 == base64Factory) {
                objRememberedValue2 = new MappingFunction(28);
                composer.f0(objRememberedValue2);
            }
            Block block2 = (Block) objRememberedValue2;
            Object objRememberedValue3 = composer.K();
            if (objRememberedValue3 == base64Factory) {
                objRememberedValue3 = new MappingFunction(29);
                composer.f0(objRememberedValue3);
            }
            Block block3 = (Block) objRememberedValue3;
            Object objRememberedValue4 = composer.K();
            if (objRememberedValue4 == base64Factory) {
                objRememberedValue4 = new ArgumentType(0);
                composer.f0(objRememberedValue4);
            }
            Block block4 = (Block) objRememberedValue4;
            // Unlike the four fixed blocks, the NavGraphLambda is also rebuilt whenever
            // composer.h(navigator) returns true, so it is bound to the navigator passed on the
            // current call.
            boolean zChanged = composer.h(navigator);
            Object objRememberedValue5 = composer.K();
            if (zChanged || objRememberedValue5 == base64Factory) {
                objRememberedValue5 = new NavGraphLambda(navigator, 0);
                composer.f0(objRememberedValue5);
            }
            // Only the navigator bits (mask 0xe) of dirty are forwarded, combined with a fixed flag
            // word.
            ComposeUtils.renderHeader(navigator, contentStyle, null, block, block2, block3, block4, (Block) objRememberedValue5, composer, dirty & 0xe | 0x6db01b0);
        } else {
            composer.Q();
        }
        mx1 recomposeScopeEndRestartGroup = composer.r();
        if (recomposeScopeEndRestartGroup != null) {
            // The restart lambda gets the caller's changed, not the computed dirty.
            recomposeScopeEndRestartGroup.d = new HeaderUpdate(navigator, changed);
        }
    }

    /**
     * Each parameter has its own two-bit field: 4/2 for msg, 32/16 for navigator, 256/128 for
     * onRefresh. A field is filled in here only when changed leaves it at zero.
     */
    public static final void showMessage(final String msg, final AppNavigator navigator, final cl0 onRefresh, km0 composer, int changed) {
        int dirty;
        composer.W(842462207);
        // When the caller has already set either bit of the msg field (mask 6), msg is not checked
        // again and dirty starts as changed. For example, changed = 0 with composer.f(msg) false
        // gives dirty = 2.
        if ((changed & 6) == 0) {
            dirty = (composer.f(msg) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(navigator) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onRefresh) ? 256 : 128;
        }
        // 0x93 is 147, that is 1 | 2 | 16 | 128: bit 0 plus the lower value of each field. The
        // result equals 146 only when all three fields hold 2, 16 and 128 and bit 0 is clear.
        // Example: dirty = 2 | 16 | 128 = 146 gives false. If navigator yields 32 instead, dirty &
        // 0x93 = 130, which gives true.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            // The body is a ComposeContent with tag 0 over msg, onRefresh and navigator, passed
            // through CoroutineContextFactory.c0 under a fixed key. It goes to zd2.a with the
            // contentColor of the ThemeColors read from LocalThemeColors.current.
            zd2.a(null, null, ((ThemeColors) composer.j(LocalThemeColors.current)).contentColor, 0L, 0.0f, CoroutineContextFactory.c0(-2038373798, new ComposeContent(msg, onRefresh, navigator, 0), composer), composer, 12582912, 123);
        } else {
            composer.Q();
        }
        mx1 recomposeScopeEndRestartGroup = composer.r();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new MessageUpdate(msg, navigator, onRefresh, changed, 2);
        }
    }

    /**
     * Uses the same field layout as showMessage for msg, navigator and onRefresh, plus a defaults
     * word. The audio status, when present, is emitted first, and showMessage is called after it,
     * between composer.Y() and composer.p(true).
     */
    public static final void showPlayer(final String msg, final AppNavigator navigator, final cl0 onRefresh, km0 composer, int changed, int defaults) {
        int dirty;
        composer.W(651638154);
        if ((changed & 6) == 0) {
            dirty = (composer.f(msg) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(navigator) ? 32 : 16;
        }
        // Bit 4 of defaults marks onRefresh as omitted. Its field is then forced to 384 and no check is
        // made on the passed value.
        int refreshOmitted = defaults & 4;
        // refresh holds onRefresh in all three branches. It is replaced only in the render branch,
        // and only when defaults marks it as omitted.
        cl0 refresh;
        if (refreshOmitted != 0) {
            dirty |= 384;
            refresh = onRefresh;
        } else if ((changed & 384) == 0) {
            refresh = onRefresh;
            dirty |= composer.h(onRefresh) ? 256 : 128;
        } else {
            refresh = onRefresh;
        }
        // With onRefresh omitted, its field is 384, and 384 & 0x93 = 128, the same value an
        // unchanged argument gives. Omitting it therefore never makes this test true by itself.
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            Base64Factory base64Factory = ComposerDefaults.empty;
            if (refreshOmitted != 0) {
                // default refresh action when none was passed
                Object objRememberedValue = composer.K();
                if (objRememberedValue == base64Factory) {
                    objRememberedValue = new DefaultLambda(22);
                    composer.f0(objRememberedValue);
                }
                // Because refresh is reassigned here, both showMessage and the PlayerUpdate below
                // receive the remembered DefaultLambda(22), not the caller's onRefresh.
                refresh = (cl0) objRememberedValue;
            }
            // The player is the value composer.j returns for iconSpecHuge. Its playbackState is
            // turned by CoroutineContextFactory.z into a holder whose value decides below whether
            // the audio status appears.
            final TtsPlayer ttsPlayer = (TtsPlayer) composer.j(iconSpecHuge);
            yb2 stateCollectAsState = CoroutineContextFactory.z(ttsPlayer.playbackState, composer);
            ScopeHolder scopeHolderRemember = ws.a(RangeChecks.defaultKey, Element.providerKey, composer, 0);
            // The key hash, the result of composer.l() and the modifier from mr.u are all
            // collected first. After the node is opened they are applied in this order: node,
            // local map, key hash, Builder.flush, then modifier.
            int hashCode = Long.hashCode(composer.T);
            lq1 lq = composer.l();
            db1 db = mr.u(composer, NoOpModifier.INSTANCE);
            composer.Y();
            if (composer.S) {
                composer.k(ViewNode.FACTORY);
            } else {
                composer.i0();
            }
            Builder.set(Element.setNode, composer, scopeHolderRemember);
            Builder.set(Element.setCompositionLocalMap, composer, lq);
            Builder.set(Element.setCompositeKeyHash, composer, hashCode);
            Builder.flush(composer);
            Builder.set(Element.setModifier, composer, db);
            // The audio status renders only when currentArticle() of the current PlaybackSnapshot
            // is non-null. Each branch opens with composer.V under its own key and closes with
            // p(false).
            if (((PlaybackSnapshot) stateCollectAsState.getValue()).currentArticle() != null) {
                composer.V(-1636488894);
                PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) stateCollectAsState.getValue();
                // The toggle, next and stop callbacks are DispatchActions bound to ttsPlayer under
                // those method names. Each one is rebuilt only when composer.h(ttsPlayer) is true
                // or its slot still holds the empty sentinel.
                boolean zChanged = composer.h(ttsPlayer);
                Object objRememberedValue = composer.K();
                if (zChanged || objRememberedValue == base64Factory) {
                    DispatchAction g = new DispatchAction(0, ttsPlayer, TtsPlayer.class, "toggle", "toggle()V", 0, 5);
                    composer.f0(g);
                    objRememberedValue = g;
                }
                cl0 onToggle = (cl0) objRememberedValue;
                boolean zChanged2 = composer.h(ttsPlayer);
                Object objRememberedValue2 = composer.K();
                if (zChanged2 || objRememberedValue2 == base64Factory) {
                    DispatchAction g2 = new DispatchAction(0, ttsPlayer, TtsPlayer.class, "next", "next()V", 0, 6);
                    composer.f0(g2);
                    objRememberedValue2 = g2;
                }
                cl0 onNext = (cl0) objRememberedValue2;
                boolean zChanged3 = composer.h(ttsPlayer);
                Object objRememberedValue3 = composer.K();
                if (zChanged3 || objRememberedValue3 == base64Factory) {
                    DispatchAction g3 = new DispatchAction(0, ttsPlayer, TtsPlayer.class, "stop", "stop()V", 0, 7);
                    composer.f0(g3);
                    objRememberedValue3 = g3;
                }
                cl0 onStop = (cl0) objRememberedValue3;
                boolean zChanged4 = composer.h(navigator);
                Object objRememberedValue4 = composer.K();

                if (zChanged4 || objRememberedValue4 == base64Factory) {
                    // The fifth callback is a ContentUpdate with tag 25 over the navigator,
                    // rebuilt whenever composer.h(navigator) is true.
                    objRememberedValue4 = new ContentUpdate(navigator, 25);
                    composer.f0(objRememberedValue4);
                }
                UiHelpersKt.renderAudioStatus(playbackSnapshot, onToggle, onNext, onStop, (cl0) objRememberedValue4, null, composer, 8);
                Coroutines.render(null, composer, 0, 1);
                composer.p(false);
            } else {
                composer.V(-1636212126);
                composer.p(false);
            }
            // 1022 keeps bits 1 through 9, so all three fields (values 2 to 384) pass through and
            // bit 0 is dropped. When refresh was omitted, its 384 field is handed on, and
            // showMessage then skips its own check of refresh.
            showMessage(msg, navigator, refresh, composer, dirty & 1022);
            composer.p(true);
        } else {
            composer.Q();
        }

        mx1 recomposeScopeEndRestartGroup = composer.r();
        if (recomposeScopeEndRestartGroup != null) {
            // Gets the original changed and defaults, together with refresh. refresh is the
            // remembered default only if the render branch ran with onRefresh omitted.
            recomposeScopeEndRestartGroup.d = new PlayerUpdate(msg, navigator, refresh, changed, defaults, 0);
        }
    }

    public static final void showFooter(final FooterState state, final db1 modifier, km0 composer, final int changed) {
        composer.W(526899914);
        // Only modifier gets a check (32 or 16); state contributes nothing to dirty.
        int dirty = (composer.f(modifier) ? 32 : 16) | changed;
        // Bit 1 (value 2) can only come from changed, because this function ORs in just 32 or 16.
        // Example: changed = 2 with an unchanged modifier gives 18 and a false second argument,
        // while changed = 0 gives 16 and true.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            WeakHashMap registry = WeakRegistry.entries;
            // The modifier is first extended by a6.G with the spacing from
            // SettingsIcons.current(composer). It is then passed to MutableStateFactory.padding
            // with 72.0f as the second of its four floats and 13 as the last argument.
            FooterLayout.render(state, MutableStateFactory.padding(a6.G(modifier, SettingsIcons.current(composer).spacing), 0.0f, 72.0f, 0.0f, 0.0f, 13), RangeChecks.footerKey, composer, 390);
        } else {
            composer.Q();
        }
        mx1 recomposeScopeEndRestartGroup = composer.r();
        if (recomposeScopeEndRestartGroup != null) {
            recomposeScopeEndRestartGroup.d = new FooterUpdate(changed, 1, state, modifier);
        }
    }

    public static final void showDialog(final AccountRepository repository, final TtsPlayer ttsPlayer, final OfflineCacheManager offlineCacheManager, km0 composer, int changed) {
        composer.W(-1448307684);
        // All three arguments are checked every time, unlike in showMessage. They use the same
        // 4/2, 32/16 and 256/128 fields, so the 0x93 != 146 test works here just as it does there.
        int dirty = changed | (composer.h(repository) ? 4 : 2) | (composer.h(ttsPlayer) ? 32 : 16) | (composer.h(offlineCacheManager) ? 256 : 128);
        boolean isSystemInDarkTheme = true;
        if (composer.N(dirty & 1, (dirty & 0x93) != 146)) {
            // Ordinal 0 follows the configuration, 1 sets the dark flag to false, and 2 keeps its
            // initial true. Any other ordinal calls yc0.d() and returns before any update is
            // stored in the restart scope.
            ThemeMode themeMode = (ThemeMode) CoroutineContextFactory.z(repository.store.themeState, composer).getValue();
            ThemeColors themeColors = ThemeHostKt.defaultColors;
            switch (themeMode.ordinal()) {
                case 0:
                    composer.V(-525889654);
                    // follow the system night mode
                    if ((((Configuration) composer.j(CompositionLocals.localConfiguration)).uiMode & 0x30) != 32) {
                        isSystemInDarkTheme = false;
                    }
                    composer.p(false);
                    break;
                case 1:
                    composer.V(877335291);
                    composer.p(false);
                    isSystemInDarkTheme = false;
                    break;
                case 2:
                    composer.V(877363030);
                    composer.p(false);
                    break;
                default:
                    composer.V(-525890774);
                    composer.p(false);

                    yc0.d();
                    return;
            }
            // The current Instant is passed to Builder.remember together with a NowProvider that
            // is built only once. The resulting MutableValue is handed to DialogContent.
            Instant instantNow = Instant.now();
            Object objRememberedValue = composer.K();
            Base64Factory base64Factory = ComposerDefaults.empty;
            if (objRememberedValue == base64Factory) {
                objRememberedValue = new NowProvider(2, null, 0);
                composer.f0(objRememberedValue);
            }

            MutableValue mutableValue = Builder.remember((BinaryOperation) objRememberedValue, composer, instantNow);
            View view = (View) composer.j(CompositionLocals.localView);

            // In an edit-mode view no side effect is registered. Otherwise a ViewThemeUpdate for
            // the view and the dark flag is rebuilt when composer.h(view) or composer.g(flag) is
            // true, and is then passed to ComposeSupport.sideEffect.
            if (!view.isInEditMode()) {
                composer.V(707901378);
                boolean zChanged = composer.h(view) | composer.g(isSystemInDarkTheme);
                Object objRememberedValue2 = composer.K();

                if (zChanged || objRememberedValue2 == base64Factory) {
                    objRememberedValue2 = new ViewThemeUpdate(view, isSystemInDarkTheme, 0);
                    composer.f0(objRememberedValue2);
                }

                ComposeSupport.sideEffect((cl0) objRememberedValue2, composer);
                composer.p(false);
            } else {
                composer.V(708181990);
                composer.p(false);
            }
            ThemeHostKt.ThemeContent(isSystemInDarkTheme, CoroutineContextFactory.c0(-706217627, new DialogContent(repository, offlineCacheManager, ttsPlayer, isSystemInDarkTheme, mutableValue), composer), composer, 48);
        } else {
            composer.Q();
        }
        mx1 recomposeScopeEndRestartGroup = composer.r();
        if (recomposeScopeEndRestartGroup != null) {
            // ComposeContent with tag 4 receives the three arguments and the original changed.
            recomposeScopeEndRestartGroup.d = new ComposeContent(repository, ttsPlayer, offlineCacheManager, changed, 4);
        }
    }

    /**
     * The four TabCallbacks share z10 and differ only in their index, 0 to 3. content is wrapped
     * in a TabContentLambda and then in ku with true and a fixed key, and everything is passed to
     * CoroutineContextFactory.B together with 132.
     */
    public static final void showTabs(final TabScope tabScope, final String activeTab, final List tabs, final boolean z10, final ku content) {
        TabCallback tabAction1 = new TabCallback(z10, 0);
        TabCallback tabAction2 = new TabCallback(z10, 1);
        TabCallback tabAction3 = new TabCallback(z10, 2);
        TabCallback tabAction4 = new TabCallback(z10, 3);

        TabContentLambda tabContent = new TabContentLambda(0, content);
        CoroutineContextFactory.B(tabScope, activeTab, tabs, tabAction1, tabAction2, tabAction3, tabAction4, new ku(tabContent, true, 2039695314), 132);
    }

    /**
     * Bit 2 of changed swaps the passed tabs for lb0.f. z10 is always true here, whatever the caller
     * wants.
     */
    public static void showTabs(final TabScope tabScope, final String initialTab, List tabs, final ku composableLambda, int mask) {
        boolean z10 = true;
        if ((mask & 2) != 0) {
            tabs = lb0.f;
        }

        showTabs(tabScope, initialTab, tabs, z10, composableLambda);
    }

    public static final void navigateIfChanged(final AppNavigator appNavigator, final String route) {
        // The current entry's destination route, or null when there is no entry, is compared with
        // route through pw0.F. When that returns true the method returns without navigating.
        RouteEntry currentEntry = appNavigator.controller.g();

        if (pw0.F(currentEntry != null ? (String) currentEntry.destination.route : null, route)) {
            return;
        }

        // Otherwise controller.m is called with route and with what qs.M returns for a
        // NavGraphLambda with tag 8 over the navigator.
        NavGraphLambda navGraphLambda = new NavGraphLambda(appNavigator, 8);
        le1 navController = appNavigator.controller;
        navController.m(route, qs.M(navGraphLambda));
    }

    public static final Article copyState(final FeedItem feedItem) {
        // Only these five FeedItem fields are copied, in the order id, title, source, date, img.
        return new Article(feedItem.id, feedItem.title, feedItem.source, feedItem.date, feedItem.img);
    }

    public static final float toolbarHeight = 54.0f;
}
