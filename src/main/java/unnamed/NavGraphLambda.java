/*
 * Builds one app's navigation graph and the navigation callbacks that go with it, all sharing one
 * AppNavigator. A single class stands in for several callbacks, and the index fixed at
 * construction picks which branch of h runs. Case 0 hands route patterns, argument lists and
 * renderer wrappers to graph-building helpers. Cases 1 to 7 turn a string into an encoded route
 * and pass it to AppNavigator.navigate. Any other index fills fields of an of1 object from the
 * navigator's navController.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Each instance runs exactly one branch of h for its whole life, and every route and callback it
 * creates captures the same navigator.
 */
public final class NavGraphLambda implements nl0 {
    public final AppNavigator navigator;
    public final int caseIndex;

    /**
     * i is not range-checked: 0 to 7 select a specific branch, and every other value, negative
     * ones included, falls to the default branch.
     */
    public NavGraphLambda(AppNavigator navigator, int i) {
        this.caseIndex = i;
        this.navigator = navigator;
    }
    @Override
    public final Object h(Object obj) {
        int caseIndex = this.caseIndex;
        // Every branch returns this same object, so callers get no per-case result.
        jo2 unit = jo2.a;
        AppNavigator navigator = this.navigator;
        // caseIndex selects which lambda body this instance runs
        switch (caseIndex) {
            case 0: {
                ye1 graphBuilder = (ye1) obj;
                graphBuilder.getClass();
                // The four top-level routes use RouteBuilderLambda indices 0 to 3, while the
                // remaining screens use ScreenRenderer indices 0 to 11. Both kinds share this
                // navigator.
                RouteBuilderLambda homeContent = new RouteBuilderLambda(navigator, 0);
                es.B(graphBuilder, "home", null, null, null, null, null, new ku(homeContent, true, 2040978431), 254);
                RouteBuilderLambda discoverContent = new RouteBuilderLambda(navigator, 1);
                es.B(graphBuilder, "discover", null, null, null, null, null, new ku(discoverContent, true, -1825734552), 254);
                RouteBuilderLambda searchContent = new RouteBuilderLambda(navigator, 2);
                es.B(graphBuilder, "search", null, null, null, null, null, new ku(searchContent, true, -746192505), 254);
                RouteBuilderLambda mineContent = new RouteBuilderLambda(navigator, 3);
                es.B(graphBuilder, "mine", null, null, null, null, null, new ku(mineContent, true, 333349542), 254);
                ScreenRenderer searchResultContent = new ScreenRenderer(navigator, 8);
                pf.g(graphBuilder, "searchResult/{keyword}", null, new ku(searchResultContent, true, 1467501503), 6);
                ScreenRenderer detailContent = new ScreenRenderer(navigator, 9);
                pf.g(graphBuilder, "detail/{id}", null, new ku(detailContent, true, 1113718824), 6);
                // The url argument sets only its type and keeps whatever b and c the builder
                // already holds, whereas the title and name arguments below set both flags to
                // true.
                ce1 urlArgBuilder = (ce1) new fr2(24).g;
                kk stringType = pf1.e;
                urlArgBuilder.a = stringType;
                kk urlType = urlArgBuilder.a;
                // Because a was assigned stringType just above, this fallback yields stringType
                // here, and the same holds for the title and name arguments.
                kk resolvedUrlType = urlType == null ? stringType : urlType;
                boolean urlFlagB = urlArgBuilder.b;
                boolean urlFlagC = urlArgBuilder.c;
                de1 urlArgument = new de1(resolvedUrlType, urlFlagB, urlFlagC);
                ae1 urlArg = new ae1("url", urlArgument);
                ce1 titleArgBuilder = (ce1) new fr2(24).g;
                titleArgBuilder.a = stringType;
                titleArgBuilder.b = true;
                titleArgBuilder.c = true;
                kk titleType = titleArgBuilder.a;
                kk resolvedTitleType = titleType == null ? stringType : titleType;
                ae1[] browserArgs = new ae1[2];
                browserArgs[0] = urlArg;
                boolean titleFlagB = titleArgBuilder.b;
                boolean titleFlagC = titleArgBuilder.c;
                de1 titleArgument = new de1(resolvedTitleType, titleFlagB, titleFlagC);
                browserArgs[1] = new ae1("title", titleArgument);
                // The list keeps url before title, the same order as the placeholders in the
                // browser route pattern.
                List browserArguments = wr.P(browserArgs);
                pf.f(graphBuilder, "browser?url={url}&title={title}", browserArguments, false, new ku(new ScreenRenderer(navigator, 10), true, -2101706425));
                ku playerContent = new ku(new ScreenRenderer(navigator, 11), true, -1795314630);
                // Only the player route passes transition objects, filling the four slots that the
                // other es.B calls leave null, and DeepLinkLambda index 1 adds another wrapper
                // around the player content.
                TransitionLambda transition1 = new TransitionLambda(1);
                TransitionLambda transition2 = new TransitionLambda(2);
                TransitionLambda transition3 = new TransitionLambda(3);
                TransitionLambda transition4 = new TransitionLambda(4);
                DeepLinkLambda playerLambda = new DeepLinkLambda(1, playerContent);
                es.B(graphBuilder, "player", null, transition1, transition2, transition3, transition4, new ku(playerLambda, true, -913266259), 134);
                ScreenRenderer offlineContent = new ScreenRenderer(navigator, 0);
                pf.g(graphBuilder, "offline", null, new ku(offlineContent, true, -1022164378), 6);
                ScreenRenderer historyContent = new ScreenRenderer(navigator, 1);
                pf.g(graphBuilder, "history", null, new ku(historyContent, true, 57377669), 6);
                ScreenRenderer sourcesContent = new ScreenRenderer(navigator, 2);
                pf.g(graphBuilder, "sources", null, new ku(sourcesContent, true, 1136919716), 6);
                ScreenRenderer groupsContent = new ScreenRenderer(navigator, 3);
                pf.g(graphBuilder, "groups", null, new ku(groupsContent, true, -2078505533), 6);
                ce1 nameArgBuilder = (ce1) new fr2(24).g;
                nameArgBuilder.a = stringType;
                nameArgBuilder.b = true;
                nameArgBuilder.c = true;
                kk nameType = nameArgBuilder.a;
                kk resolvedNameType = nameType == null ? stringType : nameType;
                boolean nameFlagB = nameArgBuilder.b;
                boolean nameFlagC = nameArgBuilder.c;
                de1 nameArgument = new de1(resolvedNameType, nameFlagB, nameFlagC);
                // groupEdit is the only pf.g call given an argument list, and its last parameter
                // is 4 instead of 6.
                List nameArguments = wr.O(new ae1("name", nameArgument));
                ScreenRenderer groupEditContent = new ScreenRenderer(navigator, 4);
                pf.g(graphBuilder, "groupEdit?name={name}", nameArguments, new ku(groupEditContent, true, -998963486), 4);
                ScreenRenderer loginContent = new ScreenRenderer(navigator, 5);
                pf.g(graphBuilder, "login", null, new ku(loginContent, true, 80578561), 6);
                ScreenRenderer bindEmailContent = new ScreenRenderer(navigator, 6);
                pf.g(graphBuilder, "bindEmail", null, new ku(bindEmailContent, true, 1160120608), 6);
                ScreenRenderer wechatContent = new ScreenRenderer(navigator, 7);
                pf.g(graphBuilder, "wechat", null, new ku(wechatContent, true, -138392780), 6);
                return unit;
            }
            case 1: {
                String id = (String) obj;
                // getClass() throws NullPointerException on a null id before any navigation
                // happens, unlike the groupEdit branch, which accepts null.
                id.getClass();
                // Uri.encode percent-encodes reserved characters so the id fills exactly one {id}
                // segment. For example, id a/b becomes detail/a%2Fb rather than adding a path
                // level.
                AppNavigator.navigate(navigator, "detail/" + Uri.encode(id));
                return unit;
            }
            case 2: {
                String id = (String) obj;
                id.getClass();
                AppNavigator.navigate(navigator, "detail/" + Uri.encode(id));
                return unit;
            }
            case 3: {
                String id = (String) obj;
                id.getClass();
                AppNavigator.navigate(navigator, "detail/" + Uri.encode(id));
                return unit;
            }
            case 4: {
                String name = (String) obj;
                // A null or empty name gives the bare groupEdit?name= route. Otherwise the name is
                // encoded, so My Group becomes groupEdit?name=My%20Group.
                AppNavigator.navigate(navigator, (name == null || name.length() == 0) ? "groupEdit?name=" : "groupEdit?name=" + Uri.encode(name));
                return unit;
            }
            case 5: {
                String keyword = (String) obj;
                keyword.getClass();
                // Uses the same encoding as the detail branches, so keyword a b navigates to
                // searchResult/a%20b.
                AppNavigator.navigate(navigator, "searchResult/" + Uri.encode(keyword));
                return unit;
            }
            case 6: {
                String id = (String) obj;
                id.getClass();
                AppNavigator.navigate(navigator, "detail/" + Uri.encode(id));
                return unit;
            }
            case 7: {
                String id = (String) obj;
                id.getClass();
                AppNavigator.navigate(navigator, "detail/" + Uri.encode(id));
                return unit;
            }
            default: {
                // Reached for any caseIndex outside 0 to 7. The object passed in is changed in
                // place, and nothing new is returned.
                of1 navOptions = (of1) obj;
                navOptions.getClass();
                int defaultId = xe1.l;
                // d is read from navigator.navController at the moment this runs, so it reflects
                // that controller's state at call time, not at construction.
                navOptions.d = wr.E(navigator.navController.h()).g.a;
                navOptions.e = true;
                navOptions.b = true;
                navOptions.c = true;
                return unit;
            }
        }
    }
}
