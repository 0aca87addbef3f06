/*
 * Builds an article's action row as a three-argument render block. Each pass that passes the first
 * check provides the current font scale together with a setter bound to the preferences store.
 * When an article is present, the pass then adds a play or pause button driven by the player
 * snapshot, a view-original button only when the article has an original URL, and a share button.
 * Click handlers and the setter are rebuilt only when the composer's checks on their inputs are
 * true or K yields the vv.a marker. The globe and share icons are built once into static fields.
 */
package unnamed;

import android.content.Context;

import com.belvotia.rss.R;

import java.util.ArrayList;

public final class ArticleActionsBar implements Renderer3 {
    public final AccountRepository repository;
    public final ArticleData article;
    public final cl0 onPlayPause;
    public final TtsPlayer player;
    public final BinaryOperation onViewOriginal;
    public final ValueHolder fontScaleState;
    public final Context context;
    public final ValueHolder playerState;

    public ArticleActionsBar(AccountRepository repository, ArticleData article, cl0 onPlayPause, TtsPlayer player, BinaryOperation onViewOriginal, Context context, MutableValue fontScaleState, MutableValue playerState) {
        this.repository = repository;
        this.article = article;
        this.onPlayPause = onPlayPause;
        this.player = player;
        this.onViewOriginal = onViewOriginal;
        this.context = context;
        this.fontScaleState = fontScaleState;
        this.playerState = playerState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The three arguments arrive untyped and are cast here, and layoutScope.getClass() only
        // makes a null scope fail early with a NullPointerException.
        LayoutScope layoutScope = (LayoutScope) scopeArg;
        km0 composer = (km0) composerArg;
        int changed = (Integer) changedArg;
        layoutScope.getClass();
        boolean generating = true;
        // Bits 0 and 4 of `changed` go into this check. If it fails, nothing is built and only
        // `composer.Q()` runs.
        if (composer.N(changed & 1, (changed & 0x11) != 16)) {
            FontScale fontScale = (FontScale) this.fontScaleState.getValue();
            ReaderPrefsStore store = this.repository.store;
            // The setter reference is rebuilt only when the store check is true or K yields the
            // vv.a marker; a new one is handed to f0, otherwise the object K returned is reused.
            boolean storeChanged = composer.h(store);
            Object setFontScaleAction = composer.K();
            Object empty = vv.a;
            if (storeChanged || setFontScaleAction == empty) {
                MethodReference setFontScale = new MethodReference(1, store, ReaderPrefsStore.class, "setArticleFontScale",
                        "setArticleFontScale(Lcom/yinrss/reader/data/local/ArticleFontScale;)V", 0, 3);
                composer.f0(setFontScale);
                setFontScaleAction = setFontScale;
            }
            // provideLocal runs whether or not an article exists.
            MutableStateFactory.provideLocal(fontScale, (Block) (ComposableBlock) setFontScaleAction, composer, 0);
            ArticleData article = this.article;
            // With no article, only V with 23764025 and its p(false) run after the font-scale
            // step.
            if (article != null) {
                // Each composer.V call in this method is matched by a composer.p(false) on the
                // same branch, with a different number per branch, so keep them paired when adding
                // or removing branches.
                composer.V(21598892);
                ValueHolder playerState = this.playerState;
                boolean isCurrent;
                // isCurrent is true only when the snapshot has a track whose id matches this
                // article's id under pw0.F, and a null track passes null as the id. Example: while
                // the track for article A is current, A's bar gets the pause icon and B's bar does
                // not.
                if (((PlaybackSnapshot) playerState.getValue()).hasTrack()) {
                    TrackInfo track = ((PlaybackSnapshot) playerState.getValue()).currentTrack();
                    isCurrent = pw0.F(track != null ? track.id : null, article.id);
                } else {
                    isCurrent = false;
                }
                // `generating` stays true only when this article is current and still loading. It
                // picks the first label and is passed to the button.
                if (!isCurrent || !((PlaybackSnapshot) playerState.getValue()).loading) {
                    generating = false;
                }
                js0 playIcon;
                // A current article shows the pause drawable at size 24, and any other article
                // gets CoroutineScopes.emptyIcon() at size 20.
                if (isCurrent) {
                    composer.V(21773949);
                    playIcon = IconResources.vectorResource(R.drawable.ic_tabler_filled_player_pause, composer);
                    composer.p(false);
                } else {
                    composer.V(21901514);
                    composer.p(false);
                    playIcon = CoroutineScopes.emptyIcon();
                }
                float iconSize = isCurrent ? 24.0F : 20.0F;
                // Current and loading gives the first string, current but not loading the second,
                // and a non-current article the third with generating false.
                String label = generating ? "\u6b63\u5728\u751f\u6210\u97f3\u9891"
                        : isCurrent ? "\u6682\u505c\u6717\u8bfb" : "\u6717\u8bfb\u8fd9\u7bc7";
                // All four checks run on every pass because `|` does not short-circuit, so the
                // same calls happen in the same order each time; the play handler is rebuilt if
                // any is true or K yields the marker.
                boolean currentChanged = composer.g(isCurrent);
                cl0 onPlayPause = this.onPlayPause;
                boolean playPauseChanged = currentChanged | composer.f(onPlayPause);
                TtsPlayer ttsPlayer = this.player;
                boolean playChanged = playPauseChanged | composer.h(ttsPlayer) | composer.h(article);
                Object onPlayClick = composer.K();
                if (playChanged || onPlayClick == empty) {
                    ArticleActionsLambda playAction = new ArticleActionsLambda(isCurrent, onPlayPause, ttsPlayer, article, 1);
                    composer.f0(playAction);
                    onPlayClick = playAction;
                }
                MutableStateFactory.IconButton(playIcon, label, (cl0) onPlayClick, generating, iconSize, composer, 0, 0);
                // The view-original button appears only when CoroutineContextFactory.isNotEmpty
                // accepts originalUrl; otherwise only the V and p pair with 23495193 runs.
                if (CoroutineContextFactory.isNotEmpty(article.originalUrl)) {
                    composer.V(23215542);
                    js0 globe = IconCache.globe;
                    // Globe icon is built once and cached
                    if (globe == null) {
                        is0 builder = new is0("Globe", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                        ab2 transparentBrush = new ab2(Colors.fromInt(0));
                        ab2 blackBrush = new ab2(Colors.fromLong(4278190080L));
                        ArrayList list = new ArrayList<>(32);
                        list.add(new op1(12.0F, 12.0F));
                        list.add(new wp1(-10.0F, 0.0F));
                        list.add(new sp1(10.0F, 10.0F, 0.0F, true, true, 20.0F, 0.0F));
                        list.add(new sp1(10.0F, 10.0F, 0.0F, true, true, -20.0F, 0.0F));
                        is0.a(builder, list, transparentBrush, 1.0F, blackBrush, 1.0F, 2.0F, 1, 1, 4.0F);
                        ab2 transparentBrush2 = new ab2(Colors.fromInt(0));
                        ab2 blackBrush2 = new ab2(Colors.fromLong(4278190080L));
                        ArrayList list1 = new ArrayList<>(32);
                        PathOutlines.addLine(2.0F, 12.0F, list1, 22.0F, 12.0F);
                        is0.a(builder, list1, transparentBrush2, 1.0F, blackBrush2, 1.0F, 2.0F, 1, 1, 4.0F);
                        ab2 transparentBrush3 = new ab2(Colors.fromInt(0));
                        ab2 blackBrush3 = new ab2(Colors.fromLong(4278190080L));
                        ArrayList list2 = new ArrayList<>(32);
                        list2.add(new op1(12.0F, 2.0F));
                        list2.add(new sp1(15.3F, 15.3F, 0.0F, false, true, 4.0F, 10.0F));
                        list2.add(new sp1(15.3F, 15.3F, 0.0F, false, true, -4.0F, 10.0F));
                        list2.add(new sp1(15.3F, 15.3F, 0.0F, false, true, -4.0F, -10.0F));
                        list2.add(new sp1(15.3F, 15.3F, 0.0F, false, true, 4.0F, -10.0F));
                        list2.add(kp1.c);
                        is0.a(builder, list2, transparentBrush3, 1.0F, blackBrush3, 1.0F, 2.0F, 1, 1, 4.0F);
                        // The finished vector is stored in the static IconCache.globe, so later
                        // passes skip the three path builds.
                        globe = builder.b();
                        IconCache.globe = globe;
                    }
                    BinaryOperation onViewOriginal = this.onViewOriginal;
                    boolean originalChanged = composer.f(onViewOriginal) | composer.h(article);
                    Object onOriginalClick = composer.K();
                    // The view-original handler is reused unless onViewOriginal or the article
                    // check is true, by the same rule as the play handler.
                    if (originalChanged || onOriginalClick == empty) {
                        onOriginalClick = new ViewOriginalLambda(onViewOriginal, article, 0);
                        composer.f0(onOriginalClick);
                    }
                    // This button always passes false for the generating flag and 0.0F for the
                    // size, unlike the play button.
                    MutableStateFactory.IconButton(globe, "\u67e5\u770b\u539f\u6587", (cl0) onOriginalClick, false, 0.0F, composer, 48, 24);
                    composer.p(false);
                } else {
                    composer.V(23495193);
                    composer.p(false);
                }
                js0 share = CoroutineContexts.share;
                // Share icon is built once and cached
                if (share == null) {
                    is0 builder = new is0("Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                    ab2 transparentBrush = new ab2(Colors.fromInt(0));
                    ab2 blackBrush = new ab2(Colors.fromLong(4278190080L));
                    ArrayList list = new ArrayList<>(32);
                    list.add(new op1(4.0F, 12.0F));
                    list.add(new aq1(8.0F));
                    list.add(new sp1(2.0F, 2.0F, 0.0F, false, false, 2.0F, 2.0F));
                    list.add(new up1(12.0F));
                    list.add(new sp1(2.0F, 2.0F, 0.0F, false, false, 2.0F, -2.0F));
                    list.add(new aq1(-8.0F));
                    is0.a(builder, list, transparentBrush, 1.0F, blackBrush, 1.0F, 2.0F, 1, 1, 4.0F);
                    ab2 transparentBrush2 = new ab2(Colors.fromInt(0));
                    ab2 blackBrush2 = new ab2(Colors.fromLong(4278190080L));
                    ArrayList list1 = new ArrayList<>(32);
                    list1.add(new op1(16.0F, 6.0F));
                    list1.add(new vp1(-4.0F, -4.0F));
                    list1.add(new vp1(-4.0F, 4.0F));
                    is0.a(builder, list1, transparentBrush2, 1.0F, blackBrush2, 1.0F, 2.0F, 1, 1, 4.0F);
                    ab2 transparentBrush3 = new ab2(Colors.fromInt(0));
                    ab2 blackBrush3 = new ab2(Colors.fromLong(4278190080L));
                    ArrayList list2 = new ArrayList<>(32);
                    PathOutlines.addLine(12.0F, 2.0F, list2, 12.0F, 15.0F);
                    is0.a(builder, list2, transparentBrush3, 1.0F, blackBrush3, 1.0F, 2.0F, 1, 1, 4.0F);
                    share = builder.b();
                    CoroutineContexts.share = share;
                }
                Context context = this.context;
                boolean shareChanged = composer.h(context) | composer.h(article);
                Object onShareClick = composer.K();
                // The share handler depends only on the context and the article, so a change in
                // player state alone leaves it reused.
                if (shareChanged || onShareClick == empty) {
                    onShareClick = new ShareLambda(15, context, article);
                    composer.f0(onShareClick);
                }
                MutableStateFactory.IconButton(share, "\u5206\u4eab", (cl0) onShareClick, false, 0.0F, composer, 48, 24);
                composer.p(false);
            } else {
                composer.V(23764025);
                composer.p(false);
            }
        } else {
            // When the check fails nothing from this block is built, and the method still returns
            // jo2.a as on every other path.
            composer.Q();
        }
        return jo2.a;
    }
}
