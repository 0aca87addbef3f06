/*
 * Robolectric tests that drive the subscriptions page of the main screen through MainScreen. Each
 * test seeds preferences, then calls openSubscriptions, which fills the page and list fields. It
 * then clicks media rows, header entries and keyword views. Finally it checks the stored
 * preferences, view visibilities, started intents, and the user's media setting that config reads
 * through s.userConfig. listed and view read that shared state, so they only work after
 * openSubscriptions has run in the same test.
 */
package com.belvotia.rss.subscriptions;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.community.fragment.MediaHomeFragment;
import com.belvotia.rss.R;
import com.belvotia.rss.Stand;
import com.belvotia.rss.activity.ContainerActivity;
import com.belvotia.rss.feed.MainScreen;
import com.belvotia.rss.fragment.MediaListFragment;
import com.belvotia.rss.fragment.SearchListFragment;
import com.belvotia.rss.model.FeedPage;
import com.belvotia.rss.model.FollowEvent;
import com.belvotia.rss.model.MediaInfo;
import com.belvotia.rss.utils.FeedCacheUtils;
import com.belvotia.rss.view.KeywordItemView;
import com.belvotia.rss.view.MediaItemView;
import com.belvotia.rss.view.RssNewsView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaHomeTest {
    private static final String ZHOU_UPDATED = "2025-04-20T08:00:00.000Z";

    /**
     * Set by openSubscriptions and read by listed and view; JUnit makes a new instance per test,
     * so it is null until then.
     */
    private MediaHomeFragment page;
    private RecyclerView list;

    /** Opens the main screen and its subscriptions page, once the media list arrived. */
    private void openSubscriptions(MainScreen s) {
        s.open();
        page = s.page(MediaHomeFragment.class);
        list = MainScreen.list(page);
        MainScreen.waitForItems(list, 2);
        // Selects page 0 without smooth scrolling so it is current at once; the first test then
        // expects its button to move the pager to page 1.
        s.pager().setCurrentItem(0, false);
    }

    private int listed() {
        return list.getAdapter().getItemCount() - 1; // the header is the first item
    }

    private View view(int id) {
        return page.requireView().findViewById(id);
    }

    @Test
    public void followedMediaShowInTheHeaderAndTheOthersBelow() throws Exception {
        try (MainScreen s = new MainScreen()) {
            // Stored before opening, since the counts checked right after openSubscriptions
            // already expect m1 to be followed.
            PreferenceUtils.saveMedias(Arrays.asList("m1"));
            openSubscriptions(s);
            // With nothing followed four media are listed (see the logged-in test), so following
            // m1 leaves three below the header.
            assertEquals(3, listed());
            assertNull(MainScreen.mediaRow(list, "晨光科技"));
            assertNotNull(MainScreen.mediaRow(list, "城市生活"));
            assertNotNull(MainScreen.headerRow(page, "晨光科技"));
            assertEquals(View.GONE, view(R.id.following_empty_view).getVisibility());
            assertEquals(View.GONE, view(R.id.ll_keyword_container).getVisibility());

            view(R.id.button).performClick();
            assertEquals(1, s.pager().getCurrentItem());
        }
    }

    @Test
    public void followThenUnfollowWhenLoggedIn() throws Exception {
        try (MainScreen s = new MainScreen()) {
            // Unlike the logged-out test, which stores only the user id, this one also stores the
            // user info, and the follow list is then expected to reach config.
            PreferenceUtils.putString("key_wx_user_info", "{\"unionid\":\"union_zhou\"}");
            PreferenceUtils.putString("key_weixin_user_id", "union_zhou");
            PreferenceUtils.putString("key_last_cloud_config_time", ZHOU_UPDATED);
            openSubscriptions(s);
            assertEquals(4, listed());
            assertEquals(View.VISIBLE, view(R.id.following_empty_view).getVisibility());

            MainScreen.mediaRow(list, "城市生活").subscribeView.performClick();
            // The preference is written at once, so it is asserted directly, while the copy behind
            // config arrives later and is polled with waitUntil.
            assertEquals(Collections.singletonList("m2"), PreferenceUtils.getFollowingMedias());
            assertNotNull(MainScreen.headerRow(page, "城市生活"));
            assertEquals(View.GONE, view(R.id.following_empty_view).getVisibility());
            assertEquals(3, listed());
            assertNull(MainScreen.mediaRow(list, "城市生活"));
            Stand.waitUntil(() -> "m2".equals(config(s)));

            // unfollowing the last one: dropped, listed again, and the empty list is sent
            MainScreen.headerRow(page, "城市生活").subscribeView.performClick();
            // Unfollowing asks for a confirmation first; only after clickOption answers it is the
            // media dropped.
            MainScreen.clickOption();
            assertTrue(PreferenceUtils.getFollowingMedias().isEmpty());
            assertNull(MainScreen.headerRow(page, "城市生活"));
            // The row returns to the list later than the header loses it, so the count is awaited
            // until it is back to four.
            Stand.waitUntil(() -> listed() == 4);
            assertEquals(View.VISIBLE, view(R.id.following_empty_view).getVisibility());
            Stand.waitUntil(() -> "".equals(config(s)));
        }
    }

    @Test
    public void followKeepsIdsUniqueAndSendsNothingWhenLoggedOut() throws Exception {
        try (MainScreen s = new MainScreen()) {
            // a user id without the logged-in user info: the list stays on the device
            PreferenceUtils.putString("key_weixin_user_id", "union_zhou");
            PreferenceUtils.putString("key_last_cloud_config_time", ZHOU_UPDATED);
            openSubscriptions(s);
            MediaItemView row = MainScreen.mediaRow(list, "财经观察");
            row.subscribeView.performClick();
            // A second follow of the media the click already followed must leave m3 in the stored
            // list just once.
            EventBus.getDefault().post(new FollowEvent(new MediaInfo("财经观察", "m3", "", 0)));
            assertEquals(Collections.singletonList("m3"), PreferenceUtils.getFollowingMedias());
            // With no user info the follow list is only kept on the device, so after settling,
            // config is expected to be unchanged.
            MainScreen.settle();
            assertEquals("", config(s));
        }
    }

    @Test
    public void keywordsShowAndUnsubscribeRebuildsThem() throws Exception {
        try (MainScreen s = new MainScreen()) {
            PreferenceUtils.saveKeywords(Arrays.asList("AI", "跑步"));
            openSubscriptions(s);
            ViewGroup keywords = (ViewGroup) view(R.id.ll_keyword_list_view);
            assertEquals(View.VISIBLE, view(R.id.ll_keyword_container).getVisibility());
            assertEquals(2, keywords.getChildCount());

            KeywordItemView ai = (KeywordItemView) keywords.getChildAt(0);
            ai.performClick();
            Intent open = MainScreen.nextStarted(s.main);
            assertEquals(SearchListFragment.class.getName(), open.getStringExtra("fragment_class"));
            assertEquals("AI", open.getStringExtra("keyword"));

            // A cache entry is seeded so the assertNull below can show that unsubscribing a
            // keyword clears the cached feed.
            FeedCacheUtils.put("feed", new FeedPage(null, null));
            ai.subscribeView.performClick();
            MainScreen.clickOption();
            assertEquals(Collections.singletonList("跑步"), PreferenceUtils.getKeywords());
            assertNull(FeedCacheUtils.get("feed"));
            // The keyword views are rebuilt from the remaining list, leaving one view that shows
            // the other keyword.
            assertEquals(1, keywords.getChildCount());
            assertEquals("跑步", ((KeywordItemView) keywords.getChildAt(0)).titleView.getText().toString());
        }
    }

    @Test
    public void tappingAMediaOpensItsNews() throws Exception {
        try (MainScreen s = new MainScreen()) {
            openSubscriptions(s);
            MainScreen.mediaRow(list, "财经观察").performClick();
            Intent open = MainScreen.nextStarted(s.main);
            assertEquals(ContainerActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(MediaListFragment.class.getName(), open.getStringExtra("fragment_class"));
            assertEquals("m3", open.getStringExtra("sourceId"));

            ContainerActivity media = s.start(ContainerActivity.class, open);
            assertEquals("财经观察", ((TextView) media.findViewById(R.id.title)).getText().toString());
            RecyclerView news = MainScreen.list(media);
            // News loads asynchronously, so six rows are awaited; each summary must then begin
            // with the media title shown in the activity.
            MainScreen.waitForItems(news, 6);
            assertEquals(6, news.getAdapter().getItemCount());
            for (int i = 0; i < 6; i++) {
                assertTrue(((RssNewsView) MainScreen.child(news, i)).summaryView.getText().toString().startsWith("财经观察"));
            }
        }
    }

    /**
     * An IOException from userConfig becomes an AssertionError, so the test fails at once and
     * callers, including the waitUntil lambdas, need not handle it.
     */
    private static String config(MainScreen s) {
        try {
            return s.userConfig("union_zhou", "media");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
