/*
 * Drives the main screen through MainScreen, which starts MainActivity against a fresh API server
 * and tears everything down when the try block closes. The tests read the news list on the feed
 * page (pager page 1) and the media list on the subscriptions page (page 0). They also open
 * articles in WebViewActivity, flip the read-mode switch in SettingsActivity, follow and unfollow
 * a media, and pull to refresh to bring in a cloud config. Preferences carry state between these
 * screens: read mode, followed media and keywords, and the stored user id that decides whether a
 * sync runs.
 */
package com.belvotia.rss.feed;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.community.fragment.MediaHomeFragment;
import com.belvotia.rss.R;
import com.belvotia.rss.Stand;
import com.belvotia.rss.activity.SettingsActivity;
import com.belvotia.rss.activity.WebViewActivity;
import com.belvotia.rss.fragment.ArticleFragment;
import com.belvotia.rss.fragment.HomeFeedListFragment;
import com.belvotia.rss.fragment.WebFragment;
import com.belvotia.rss.view.RssNewsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private static String title(RecyclerView list, int position) {
        // MainScreen.child measures the list first and throws if no view exists at that position.
        return ((RssNewsView) MainScreen.child(list, position)).titleView.getText().toString();
    }

    private static void assertAllFrom(RecyclerView list, String source) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Summaries start with the media name, so each one must begin with the given source.
            assertTrue(((RssNewsView) MainScreen.child(list, i)).summaryView.getText().toString().startsWith(source));
        }
    }

    @Test
    public void feedShowsNewsAndOpensAnArticle() throws Exception {
        try (MainScreen s = new MainScreen().open()) {
            // The pager opens on page 1, the feed.
            assertEquals(1, s.pager().getCurrentItem());
            RecyclerView list = MainScreen.list(s.page(HomeFeedListFragment.class));
            // The default feed's first page has 10 items.
            MainScreen.waitForItems(list, 10);
            RssNewsView card = (RssNewsView) MainScreen.child(list, 0);
            assertEquals("AI 助手走进课堂，老师怎么看", card.titleView.getText().toString());
            assertEquals("晨光科技 · 2025-05-20", card.summaryView.getText().toString());
            assertEquals(View.VISIBLE, card.iconView.getVisibility());

            card.performClick();
            Intent open = MainScreen.nextStarted(s.main);
            assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
            // A tapped card asks for WebViewActivity with the news URL in the "url" extra;
            // nextStarted looks on the activity and then on the application for that intent.
            assertEquals("https://news.example.org/m1/n01.html", open.getStringExtra("url"));
            WebViewActivity web = s.start(WebViewActivity.class, open);
            assertTrue(web.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ArticleFragment);
            LinearLayout similar = web.findViewById(R.id.ll_similar);
            // With read mode off, the container holds ArticleFragment, and the test waits for its
            // similar-news row to fill.
            Stand.waitUntil(() -> similar.getChildCount() > 0);
            assertEquals("AI 助手走进课堂，老师怎么看", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void readModeSwitchPicksTheArticleOrTheOriginalPage() throws Exception {
        try (MainScreen s = new MainScreen().open()) {
            RecyclerView list = MainScreen.list(s.page(HomeFeedListFragment.class));
            MainScreen.waitForItems(list, 10);
            s.main.findViewById(R.id.iv_profile).performClick();
            SettingsActivity settings = s.start(SettingsActivity.class, MainScreen.nextStarted(s.main));
            // The switch is the switch_view nested in the read-mode row.
            Switch toggle = settings.findViewById(R.id.switch_read_mode).findViewById(R.id.switch_view);

            toggle.performClick(); // on: the original page
            MainScreen.child(list, 0).performClick();
            WebViewActivity web = s.start(WebViewActivity.class, MainScreen.nextStarted(s.main));
            assertTrue(web.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebFragment);
            // With read mode on, WebFragment loads the news URL itself in its WebView.
            assertEquals("https://news.example.org/m1/n01.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

            toggle.performClick(); // off: the article view
            MainScreen.child(list, 0).performClick();
            web = s.start(WebViewActivity.class, MainScreen.nextStarted(s.main));
            assertTrue(web.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ArticleFragment);
        }
    }

    @Test
    public void scrollingLoadsTheNextPagesWithTheServerToken() throws Exception {
        try (MainScreen s = new MainScreen().open()) {
            RecyclerView list = MainScreen.list(s.page(HomeFeedListFragment.class));
            MainScreen.waitForItems(list, 10);
            list.scrollToPosition(9);
            // Scrolling to the last of 10 items fetches the next 10 with the token the server
            // returned for the first page.
            MainScreen.waitForItems(list, 20);
            assertEquals("新能源车企季度财报解读", title(list, 10)); // n11: the page after token o10
            list.scrollToPosition(19);
            MainScreen.waitForItems(list, 24);
            // The third page holds only 4 items: 20 + 4 = 24.
            assertEquals("羽毛球业余联赛开赛", title(list, 23));
            list.scrollToPosition(23);
            MainScreen.settle();
            // settle leaves time for any further page to arrive, and the count still stays at 24
            // after scrolling to the end.
            assertEquals(24, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void menuIconShowsSubscriptionsAndProfileIconOpensSettings() throws Exception {
        try (MainScreen s = new MainScreen().open()) {
            s.main.findViewById(R.id.iv_menu).performClick();
            // The menu icon moves the pager to page 0.
            assertEquals(0, s.pager().getCurrentItem());
            // Settling before the second tap keeps it from being dropped while clicks are still
            // disabled after the first.
            MainScreen.settle();
            s.main.findViewById(R.id.iv_profile).performClick();
            assertEquals(SettingsActivity.class.getName(), MainScreen.nextStarted(s.main).getComponent().getClassName());
        }
    }

    @Test
    public void feedReloadsOnItsNextResumeAfterFollowAndUnfollow() throws Exception {
        try (MainScreen s = new MainScreen().open()) {
            RecyclerView list = MainScreen.list(s.page(HomeFeedListFragment.class));
            MainScreen.waitForItems(list, 10);
            MediaHomeFragment media = s.page(MediaHomeFragment.class);
            RecyclerView medias = MainScreen.list(media);
            // The subscriptions list must be loaded before a row can be followed.
            MainScreen.waitForItems(medias, 5);

            s.pager().setCurrentItem(0, false);
            MainScreen.mediaRow(medias, "城市生活").subscribeView.performClick();
            s.pager().setCurrentItem(1, false);
            // Following happens while page 0 shows; going back to page 1 reloads the feed with
            // only the followed media's 6 items.
            Stand.waitUntil(() -> list.getAdapter().getItemCount() == 6);
            assertAllFrom(list, "城市生活");

            s.pager().setCurrentItem(0, false);
            MainScreen.headerRow(media, "城市生活").subscribeView.performClick();
            // Unfollowing goes through the header row and a one-row option panel.
            MainScreen.clickOption();
            s.pager().setCurrentItem(1, false);
            Stand.waitUntil(() -> list.getAdapter().getItemCount() == 10);
            // With nothing followed, the feed is back to its 10-item default.
            assertEquals("AI 助手走进课堂，老师怎么看", title(list, 0));
        }
    }

    @Test
    public void syncReplacesStoredListsOnlyWhenTheCloudConfigChanged() throws Exception {
        try (MainScreen s = new MainScreen()) {
            PreferenceUtils.putString("key_weixin_user_id", "union_chen");
            PreferenceUtils.putString("key_last_cloud_config_time", "2025-03-11T21:15:00.000Z");
            // Set before open(): a stored user id, the time of the last synced config, and m1 as
            // the only followed media.
            PreferenceUtils.saveMedias(Arrays.asList("m1"));
            s.open();
            RecyclerView list = MainScreen.list(s.page(HomeFeedListFragment.class));
            // 6 items is the count for m1 alone, so the stored media were used.
            MainScreen.waitForItems(list, 6);
            MainScreen.settle();
            assertEquals(Arrays.asList("m1"), PreferenceUtils.getFollowingMedias());
            // The cloud config has not changed, so the local list stays and no keywords are added.
            assertTrue(PreferenceUtils.getKeywords().isEmpty());

            // another device changes the config; a pull to refresh brings it in
            s.postUserConfig("unionid=union_chen&media=m3");
            pullToRefresh(s.main.findViewById(R.id.refresh_layout));
            Stand.waitUntil(() -> PreferenceUtils.getFollowingMedias().equals(Arrays.asList("m3")));
            assertEquals(Arrays.asList("跑步", "马拉松"), PreferenceUtils.getKeywords());
            // The new config replaces the followed media with m3, adds its keywords, and marks the
            // user as logged in.
            assertTrue(PreferenceUtils.isLoggedIn());

            // the refresh event makes the feed reload when it shows again
            s.pager().setCurrentItem(0, false);
            s.pager().setCurrentItem(1, false);
            Stand.waitUntil(() -> list.getAdapter().getItemCount() == 8);  // 6 of m3 and 2 about running
            assertEquals("股市周评：成交量回暖", title(list, 0));
        }
    }

    @Test
    public void syncDoesNothingWithoutAStoredUserId() throws Exception {
        try (MainScreen s = new MainScreen()) {
            PreferenceUtils.saveMedias(Arrays.asList("m1"));
            s.open();
            MainScreen.waitForItems(MainScreen.list(s.page(HomeFeedListFragment.class)), 6);
            MainScreen.settle();
            assertEquals(Arrays.asList("m1"), PreferenceUtils.getFollowingMedias());
            assertFalse(PreferenceUtils.isLoggedIn());
            // Without key_weixin_user_id no sync happens: the local media stay, the user is not
            // logged in, and no config time is stored.
            assertNull(PreferenceUtils.getString("key_last_cloud_config_time"));
        }
    }

    /**
     * The user pulls the list down. (The spinner's end animation, which hands the pull to the
     * listener, does not run in this host, so the listener the page set is called.)
     */
    static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // mListener is private in SwipeRefreshLayout, so reading the listener the page set depends
        // on that field name.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }
}
