/*
 * Drives the home screen's search box through the MainScreen helper and follows what it starts. A
 * keyword launches a ContainerActivity hosting SearchListFragment, and the test rebuilds that
 * activity from the captured intent to check its results, title and subscribe toggle against
 * PreferenceUtils and FeedCacheUtils. A blank keyword must launch nothing, and the clear icon must
 * empty the box. Each test opens MainScreen in try-with-resources so the screen is closed even
 * when an assertion fails.
 */
package com.belvotia.rss.feed;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.activity.ContainerActivity;
import com.belvotia.rss.fragment.HomeFeedListFragment;
import com.belvotia.rss.fragment.SearchListFragment;
import com.belvotia.rss.model.FeedPage;
import com.belvotia.rss.utils.FeedCacheUtils;
import com.belvotia.rss.view.RssNewsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Waits for at least 10 items on the home list before typing, so the search box sits on a
     * loaded page. It then fires IME_ACTION_SEARCH as the keyboard's search key would, and returns
     * the box for later checks.
     */
    private static EditText typeInSearchBox(MainScreen s, String text) {
        MainScreen.waitForItems(MainScreen.list(s.page(HomeFeedListFragment.class)), 10);
        EditText box = s.main.findViewById(R.id.et_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return box;
    }

    @Test
    public void searchShowsResultsAndTheSubscribeButtonToggles() throws Exception {
        try (MainScreen s = new MainScreen().open()) {
            typeInSearchBox(s, "AI");
            Intent open = MainScreen.nextStarted(s.main);
            assertEquals(ContainerActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(SearchListFragment.class.getName(), open.getStringExtra("fragment_class"));
            assertEquals("AI", open.getStringExtra("keyword"));

            ContainerActivity search = s.start(ContainerActivity.class, open);
            RecyclerView list = MainScreen.list(search);
            MainScreen.waitForItems(list, 3);
            assertEquals(3, list.getAdapter().getItemCount());
            for (int i = 0; i < 3; i++) {
                assertTrue(((RssNewsView) MainScreen.child(list, i)).titleView.getText().toString().contains("AI"));
            }
            assertEquals("AI", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());

            TextView subscribe = search.findViewById(R.id.tv_action);
            assertEquals("订阅", subscribe.getText().toString());
            // A cache entry is planted before each click so the assertNull after it shows that
            // toggling the subscription drops the cached "feed" page.
            FeedCacheUtils.put("feed", new FeedPage(null, null));
            subscribe.performClick();
            assertEquals("已订阅", subscribe.getText().toString());
            // Subscribed keywords are stored as one JSON array string, so subscribing "AI" alone
            // gives ["AI"].
            assertEquals("[\"AI\"]", PreferenceUtils.getString("key_subscribe_keyword_list"));
            assertNull(FeedCacheUtils.get("feed"));

            // Settling between clicks lets the second click start from the state the first one
            // left.
            MainScreen.settle();
            FeedCacheUtils.put("feed", new FeedPage(null, null));
            subscribe.performClick();
            assertEquals("订阅", subscribe.getText().toString());
            assertFalse(PreferenceUtils.isSubscribed("AI"));
            assertNull(FeedCacheUtils.get("feed"));

            MainScreen.settle();
            search.findViewById(R.id.iv_back).performClick();
            assertTrue(search.isFinishing());
        }
    }

    @Test
    public void aBlankKeywordOpensNothing() throws Exception {
        try (MainScreen s = new MainScreen().open()) {
            EditText box = typeInSearchBox(s, "   ");
            assertNull(MainScreen.nextStarted(s.main));
            // With only spaces in the box, the fragment's handler returns false, meaning it did
            // not consume the search action.
            assertFalse(s.page(HomeFeedListFragment.class).onEditorAction(box, EditorInfo.IME_ACTION_SEARCH, null));

            View clear = s.main.findViewById(R.id.iv_clear);
            // The clear icon shows because the box holds three spaces; after the click the text is
            // empty and the icon is GONE.
            assertEquals(View.VISIBLE, clear.getVisibility());
            clear.performClick();
            assertEquals("", box.getText().toString());
            assertEquals(View.GONE, clear.getVisibility());
        }
    }
}
