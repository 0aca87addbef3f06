/*
 * Renders one navigation destination, chosen in render by a switch over the id fixed at
 * construction. Cases 4, 8, 9 and 10 read string arguments from the back-stack entry's bundle and
 * use an empty string when the bundle or key is missing. Case 12 and the default take a content
 * value and an int of flag bits and pass them to PageScreens.pageContent. Each callback is built
 * only when composer.h flags the object it captures or composer.K returns SlotDefaults.EMPTY; the
 * new object is then stored with composer.f0, otherwise K's result is cast and used. Every case
 * returns jo2.a.
 */
package unnamed;

import android.os.BaseBundle;

public final class ScreenRenderer implements Renderer3 {
    public final int id;
    public final AppNavigator navigator;

    /**
     * id picks the case in render. navigator is handed to the callbacks and page content that the
     * cases create.
     */
    public ScreenRenderer(AppNavigator navigator, int id) {
        this.id = id;
        this.navigator = navigator;
    }

    /**
     * The arguments are cast per case. Cases 4, 8, 9 and 10 take entryArg as a BackStackEntry,
     * while case 12 and the default take it as a cl0 content and are the only cases that read
     * changedArg. Other cases ignore entryArg. A wrong type throws ClassCastException.
     */
    @Override // Renderer3
    public final Object render(Object entryArg, Object composerArg, Object changedArg) {
        int i = this.id;
        // Each case compares composer.K's result with this EMPTY by identity (==), and a match
        // forces a new callback to be created and stored.
        EmptySlot empty = SlotDefaults.EMPTY;
        AppNavigator appNavigator = this.navigator;
        switch (i) {
            case 0: {
                km0 composer = (km0) composerArg;
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 1);
                    composer.f0(remembered);
                }
                SingleActionScreen.content((cl0) remembered, composer, 0);
                return jo2.a;
            }
            case 1: {
                km0 composer = (km0) composerArg;
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 9);
                    composer.f0(remembered);
                }
                cl0 function = (cl0) remembered;
                // h is called again for the second slot instead of reusing changed, so each stored
                // object gets its own check.
                boolean changed2 = composer.h(appNavigator);
                Object remembered2 = composer.K();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new NavigatorBlock(appNavigator, 2);
                    composer.f0(remembered2);
                }
                // The second callback is a Block built by NavigatorBlock rather than a cl0, and
                // selectContent takes the action first and the block second.
                Coroutines.selectContent(function, (Block) remembered2, composer, 0);
                return jo2.a;
            }
            case 2: {
                km0 composer = (km0) composerArg;
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 13);
                    composer.f0(remembered);
                }
                ComposeSupport.actionContent((cl0) remembered, composer, 0);
                return jo2.a;
            }
            case 3: {
                km0 composer = (km0) composerArg;
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 11);
                    composer.f0(remembered);
                }
                cl0 function = (cl0) remembered;
                boolean changed2 = composer.h(appNavigator);
                Object remembered2 = composer.K();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new NavigatorBlock(appNavigator, 4);
                    composer.f0(remembered2);
                }
                // This case has the same two-callback shape as case 1, with different action and
                // block codes, and passes them to ActionBlockScreen.content.
                ActionBlockScreen.content(function, (Block) remembered2, composer, 0);
                return jo2.a;
            }
            case 4: {
                BackStackEntry entry = (BackStackEntry) entryArg;
                km0 composer = (km0) composerArg;
                String name;
                BaseBundle args = entry.arguments.getBundle();
                // A missing bundle and a missing "name" key both give an empty name, because
                // BaseBundle.getString returns null for an absent key. So nameContent never
                // receives null.
                if (args == null || (name = args.getString("name")) == null) {
                    name = "";
                }
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 12);
                    composer.f0(remembered);
                }
                ArgumentScreens.nameContent(name, (cl0) remembered, composer, 0);
                return jo2.a;
            }
            case 5: {
                km0 composer = (km0) composerArg;
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 14);
                    composer.f0(remembered);
                }
                cl0 function = (cl0) remembered;
                boolean changed2 = composer.h(appNavigator);
                Object remembered2 = composer.K();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new NavigatorAction(appNavigator, 15);
                    composer.f0(remembered2);
                }
                cl0 function2 = (cl0) remembered2;
                boolean changed3 = composer.h(appNavigator);
                Object remembered3 = composer.K();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new NavigatorAction(appNavigator, 16);
                    composer.f0(remembered3);
                }
                // This call passes false and the ints 0 and 8, while case 6 calls the same method
                // with true, 3120 and 0.
                TripleActionScreen.content(function, function2, (cl0) remembered3, false, composer, 0, 8);
                return jo2.a;
            }
            case 6: {
                km0 composer = (km0) composerArg;
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 5);
                    composer.f0(remembered);
                }
                cl0 function = (cl0) remembered;
                // There is no h check here, because ConstantAction(18) captures no navigator. It
                // is created only when the slot returns EMPTY, and a navigator change does not
                // rebuild it.
                Object remembered2 = composer.K();
                if (remembered2 == empty) {
                    remembered2 = new ConstantAction(18);
                    composer.f0(remembered2);
                }
                cl0 function2 = (cl0) remembered2;
                boolean changed3 = composer.h(appNavigator);
                Object remembered3 = composer.K();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new NavigatorAction(appNavigator, 6);
                    composer.f0(remembered3);
                }
                TripleActionScreen.content(function, function2, (cl0) remembered3, true, composer, 3120, 0);
                return jo2.a;
            }
            case 7: {
                km0 composer = (km0) composerArg;
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 7);
                    composer.f0(remembered);
                }
                cl0 function = (cl0) remembered;
                boolean changed2 = composer.h(appNavigator);
                Object remembered2 = composer.K();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new NavigatorAction(appNavigator, 8);
                    composer.f0(remembered2);
                }
                // Both callbacks here are NavigatorActions, and both are passed as cl0 to
                // Coroutines4.content.
                Coroutines4.content(function, (cl0) remembered2, composer, 0);
                return jo2.a;
            }
            case 8: {
                BackStackEntry entry = (BackStackEntry) entryArg;
                km0 composer = (km0) composerArg;
                String keyword;
                BaseBundle args = entry.arguments.getBundle();
                // keyword falls back to an empty string the same way name does in case 4.
                if (args == null || (keyword = args.getString("keyword")) == null) {
                    keyword = "";
                }
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 10);
                    composer.f0(remembered);
                }
                cl0 function = (cl0) remembered;
                boolean changed2 = composer.h(appNavigator);
                Object remembered2 = composer.K();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new NavigatorBlock(appNavigator, 3);
                    composer.f0(remembered2);
                }
                ArgumentScreens.keywordContent(keyword, function, (Block) remembered2, composer, 0);
                return jo2.a;
            }
            case 9: {
                BackStackEntry entry = (BackStackEntry) entryArg;
                km0 composer = (km0) composerArg;
                // id is read in two steps, but the result matches cases 4 and 8: an empty string
                // for a missing bundle or key.
                String id = null;
                BaseBundle args = entry.arguments.getBundle();
                if (args != null) {
                    id = args.getString("id");
                }
                String itemId = id == null ? "" : id;
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 2);
                    composer.f0(remembered);
                }
                cl0 function = (cl0) remembered;
                boolean changed2 = composer.h(appNavigator);
                Object remembered2 = composer.K();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new NavigatorBlock2(appNavigator, 1, (byte) 0);
                    composer.f0(remembered2);
                }
                Block2 block = (Block2) remembered2;
                boolean changed3 = composer.h(appNavigator);
                Object remembered3 = composer.K();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new NavigatorAction(appNavigator, 3);
                    composer.f0(remembered3);
                }
                // itemId is never null here, and block is the Block2 built by NavigatorBlock2.
                IdScreen.content(itemId, function, block, (cl0) remembered3, composer, 0);
                return jo2.a;
            }
            case 10: {
                BackStackEntry entry = (BackStackEntry) entryArg;
                km0 composer = (km0) composerArg;
                // getBundle is called once for each key, and each lookup falls back to an empty
                // string on its own. A bundle holding only "url" therefore yields an empty title.
                ArgumentsHolder argumentsHolder = entry.arguments;
                BaseBundle args = argumentsHolder.getBundle();
                String urlArg = args != null ? args.getString("url") : null;
                String url = urlArg == null ? "" : urlArg;
                String title = null;
                BaseBundle titleArgs = argumentsHolder.getBundle();
                if (titleArgs != null) {
                    title = titleArgs.getString("title");
                }
                if (title == null) {
                    title = "";
                }
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 0);
                    composer.f0(remembered);
                }
                WebPageScreen.content(url, title, (cl0) remembered, composer, 0);
                return jo2.a;
            }
            case 11: {
                km0 composer = (km0) composerArg;
                // The player is obtained through composer.j with PageScreens.ttsPlayerLocal. Its
                // playbackState is collected as state, and the current value read here is passed
                // to playerContent.
                TtsPlayer ttsPlayer = (TtsPlayer) composer.j(PageScreens.ttsPlayerLocal);
                PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) CoroutineContextFactory.collectAsState(ttsPlayer.playbackState, composer).getValue();
                boolean changed = composer.h(appNavigator);
                Object remembered = composer.K();
                if (changed || remembered == empty) {
                    remembered = new NavigatorAction(appNavigator, 4);
                    composer.f0(remembered);
                }
                cl0 function = (cl0) remembered;
                // The player-bound callbacks check h against ttsPlayer, not the navigator. A
                // different player rebuilds them, while a navigator change leaves them as they
                // are.
                boolean changed2 = composer.h(ttsPlayer);
                Object remembered2 = composer.K();
                if (changed2 || remembered2 == empty) {
                    // DispatchAction receives the target, its class, the method name and its JVM
                    // descriptor. toggle, next and previous take no argument and return void, as
                    // ()V shows.
                    remembered2 = new DispatchAction(0, ttsPlayer, TtsPlayer.class, "toggle", "toggle()V", 0, 2);
                    composer.f0(remembered2);
                }
                cl0 toggle = (cl0) remembered2;
                boolean changed3 = composer.h(ttsPlayer);
                Object remembered3 = composer.K();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new DispatchAction(0, ttsPlayer, TtsPlayer.class, "next", "next()V", 0, 3);
                    composer.f0(remembered3);
                }
                cl0 next = (cl0) remembered3;
                boolean changed4 = composer.h(ttsPlayer);
                Object remembered4 = composer.K();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new DispatchAction(0, ttsPlayer, TtsPlayer.class, "previous", "previous()V", 0, 4);
                    composer.f0(remembered4);
                }
                cl0 previous = (cl0) remembered4;
                boolean changed5 = composer.h(ttsPlayer);
                Object remembered5 = composer.K();
                if (changed5 || remembered5 == empty) {
                    // The one-argument methods use ArgumentDispatchAction: setPlaybackSpeed takes
                    // a float (F) and setSleepTimer takes a SleepTimerOption. Both results are
                    // cast to Block.
                    remembered5 = new ArgumentDispatchAction(1, ttsPlayer, TtsPlayer.class, "setPlaybackSpeed", "setPlaybackSpeed(F)V", 0, 1);
                    composer.f0(remembered5);
                }
                Block setSpeed = (Block) remembered5;
                boolean changed6 = composer.h(ttsPlayer);
                Object remembered6 = composer.K();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new ArgumentDispatchAction(1, ttsPlayer, TtsPlayer.class, "setSleepTimer", "setSleepTimer(Lcom/yinrss/reader/tts/SleepTimerOption;)V", 0, 2);
                    composer.f0(remembered6);
                }
                Block setSleepTimer = (Block) remembered6;
                // The non-short-circuit | runs both h calls every time. With || the navigator
                // check would be skipped whenever the player check returned true.
                boolean changed7 = composer.h(ttsPlayer) | composer.h(appNavigator);
                Object remembered7 = composer.K();
                if (changed7 || remembered7 == empty) {
                    // PlayerAction captures both the player and the navigator, which is why both
                    // are checked above.
                    remembered7 = new PlayerAction(4, ttsPlayer, appNavigator);
                    composer.f0(remembered7);
                }
                cl0 function2 = (cl0) remembered7;
                boolean changed8 = composer.h(appNavigator);
                Object remembered8 = composer.K();
                if (changed8 || remembered8 == empty) {
                    remembered8 = new NavigatorBlock(appNavigator, 1);
                    composer.f0(remembered8);
                }
                Coroutines.playerContent(playbackSnapshot, function, toggle, next, previous, setSpeed, setSleepTimer, function2, (Block) remembered8, composer, 8);
                return jo2.a;
            }
            case 12: {
                cl0 content = (cl0) entryArg;
                km0 composer = (km0) composerArg;
                int dirty = (Integer) changedArg;
                // Bit 4 marks the content lambda as changed, bit 2 as unchanged.
                if ((dirty & 6) == 0) {
                    // h is consulted only when bits 2 and 4 are both clear. Then dirty 0 becomes 4
                    // or 2, while an incoming 2 or 4 is kept as it is.
                    dirty |= composer.h(content) ? 4 : 2;
                }
                // (dirty & 19) != 18 is false only when bits 16 and 2 are set and bit 1 is
                // clear. For example 18 or 22 give false, while 19 or 20 give true.
                if (composer.N(dirty & 1, (dirty & 19) != 18)) {
                    // The shift by 6 and mask 896 move bits 2, 4 and 8 of dirty to 128, 256 and
                    // 512 and drop the rest. dirty 4 passes 6 | 256 = 262; dirty 2 passes
                    // 134.
                    PageScreens.pageContent("discover", appNavigator, content, composer, 6 | ((dirty << 6) & 896), 0);
                } else {
                    // When N returns false, pageContent is not called for this pass, and Q runs
                    // instead.
                    composer.Q();
                }
                return jo2.a;
            }
            // This branch does the same as case 12 with the page key "home", and any id other than
            // 0 through 12 lands here.
            default: {
                cl0 content = (cl0) entryArg;
                km0 composer = (km0) composerArg;
                int dirty = (Integer) changedArg;
                if ((dirty & 6) == 0) {
                    dirty |= composer.h(content) ? 4 : 2;
                }
                if (composer.N(dirty & 1, (dirty & 19) != 18)) {
                    // The operands of | are swapped compared with case 12, but the value is the
                    // same: dirty 4 still gives 262 and dirty 2 gives 134.
                    PageScreens.pageContent("home", appNavigator, content, composer, ((dirty << 6) & 896) | 6, 0);
                } else {
                    composer.Q();
                }
                return jo2.a;
            }
        }
    }
}
