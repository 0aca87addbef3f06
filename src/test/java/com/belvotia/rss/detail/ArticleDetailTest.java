/*
 * Drives the article detail screen in Robolectric against an API server that is started before
 * each test and stopped after it. Each test opens the screen the way the app does:
 * ActivityNavigator.openFragment builds an intent, and ContainerActivity is built from that
 * intent. The test waits for the content container to become visible, then taps views and checks
 * the views. For votes it also checks what the server now holds for the stored token. The static
 * helpers open, click and logIn are package-visible and are reused by GroupDetailTest. Being
 * logged in is only preference state, written by logIn.
 */
package com.belvotia.rss.detail;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import apistub.ApiServer;

import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.Stand;
import com.belvotia.rss.activity.ContainerActivity;
import com.belvotia.rss.api.ApiHolder;
import com.belvotia.rss.fragment.ArticleDetailFragment;
import com.belvotia.rss.fragment.GroupDetailFragment;
import com.belvotia.rss.model.ArticleDetail;
import com.belvotia.rss.utils.ActivityNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailTest {
    /**
     * Each test gets its own server instance from setUp.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Stand.startServer();
        Stand.enableClicks();
    }

    /** A tap, then the main looper runs (which also ends the debounce). */
    static void click(View view) {
        view.performClick();
        // Idling runs the work the tap posted before the caller reads any view. Tests that tap the
        // same or another button twice in a row rely on the debounce being over by then.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the screen as the app does: ActivityNavigator's intent, then ContainerActivity. */
    static Activity open(Class<? extends com.belvotia.base.BaseFragment> cls, String id) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // A null id leaves the bundle with no "id" key, which noIdClosesTheScreen uses to get a
        // screen that closes itself.
        if (id != null) bundle.putString("id", id);
        ActivityNavigator.openFragment(app, cls, bundle);
        // openFragment is given the application, so the intent it starts is read from the
        // application's shadow, not from an activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so the fragment is attached
        // and has issued its request when this returns, but the answer may not have arrived yet.
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /**
     * Logs in only by writing preferences: user info JSON with a union id, a token, and a uid
     * equal to that union id. No request is made.
     */
    static void logIn() {
        PreferenceUtils.putString("key_wx_user_info", "{\"unionid\":\"union_lin\"}");
        PreferenceUtils.putString("user_token", "token_lin");
        PreferenceUtils.putString("user_uid", "union_lin");
    }

    private static Activity openLoaded(String id) {
        Activity activity = open(ArticleDetailFragment.class, id);
        // open returns before the article arrives, so a visible view_container is taken as the
        // loaded signal.
        Stand.waitUntil(() -> activity.findViewById(R.id.view_container).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String voteText(Activity a) {
        // The vote button wraps its own title view, whose text is either the count or a label.
        return ((TextView) a.findViewById(R.id.btn_vote_up).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void showsTheArticle() {
        Activity a = openLoaded("a1");
        assertEquals("《长安的荔枝》读后感", text(a, R.id.tv_title));
        assertEquals("最后更新：2025-05-17", text(a, R.id.tv_time));
        WebView web = a.findViewById(R.id.webview);
        // The body is checked through the last loadDataWithBaseURL call, so the article HTML is
        // handed to the WebView as data, not as a URL to fetch.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("这是一篇小组文章"));
        assertEquals("周末读书会", text(a, R.id.tv_team_name));
        assertEquals("每周共读一本书，分享读后感。", text(a, R.id.iv_team_desc));
        assertEquals("林夏", text(a, R.id.tv_user_name));
        assertEquals("1", voteText(a));

        Activity b = openLoaded("a2");
        // For a2 the vote button shows the vote_like string instead of a number.
        assertEquals(b.getString(R.string.vote_like), voteText(b));
    }

    @Test
    public void noIdClosesTheScreen() {
        // Without an id the screen finishes during setup, so isFinishing is already true when open
        // returns.
        assertTrue(open(ArticleDetailFragment.class, null).isFinishing());
    }

    @Test
    public void loggedOutVoteOnlyToasts() throws Exception {
        // signed out in settings: the token stays, so a request that went out would count
        PreferenceUtils.putString("user_token", "token_lin");
        Activity a = openLoaded("a2");
        click(a.findViewById(R.id.btn_vote_up));
        click(a.findViewById(R.id.btn_vote_down));
        // Both taps end in the not-logged-in toast; only the latest is read.
        assertEquals(a.getString(R.string.error_no_login), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        // The sleep and idle give any request that was sent time to return and its callback time
        // to run, so a vote that slipped through would show in the checks below.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(a.findViewById(R.id.btn_vote_up).isSelected());
        // The read uses the token still in preferences, so an empty vote type means that token has
        // no vote on a2.
        assertEquals("", serverVote("a2").getVoteType());
    }

    @Test
    public void voteSwitchAndCancel() throws Exception {
        logIn();
        Activity a = openLoaded("a1"); // one upvote by another user
        View up = a.findViewById(R.id.btn_vote_up);
        View down = a.findViewById(R.id.btn_vote_down);

        click(up);
        Stand.waitUntil(up::isSelected);
        assertEquals("2", voteText(a));
        // This user's upvote is added to the existing one: 1 + 1 = 2, and the server records
        // "upvote".
        assertEquals("upvote", serverVote("a1").getVoteType());

        click(down); // switching takes the upvote back
        Stand.waitUntil(down::isSelected);
        assertFalse(up.isSelected());
        // The count drops from 2 to 1 only by taking back the upvote; the downvote itself does not
        // lower the shown number.
        assertEquals("1", voteText(a));

        click(down); // second tap cancels
        Stand.waitUntil(() -> !down.isSelected());
        assertEquals("1", voteText(a));
        // Cancelling the downvote keeps the count at 1 and clears the vote type on the server.
        assertEquals("", serverVote("a1").getVoteType());

        click(up);
        Stand.waitUntil(up::isSelected);
        click(up);
        Stand.waitUntil(() -> !up.isSelected());
        assertEquals("1", voteText(a));
        ArticleDetail onServer = serverVote("a1");
        assertEquals("", onServer.getVoteType());
        // Up then cancel goes 1, 2, 1; the server total stays at 1, the other user's upvote.
        assertEquals(1, onServer.getVote());
    }

    @Test
    public void shareAndGroupRow() {
        Activity a = openLoaded("a1");
        // The share button is the img_btn inside the title bar, and tapping it shows an option
        // panel dialog.
        click(a.findViewById(R.id.title_bar).findViewById(R.id.img_btn));
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        ViewGroup rows = panel.findViewById(R.id.options_container);
        assertEquals(2, rows.getChildCount()); // the stand-in's API level allows moments
        assertEquals(a.getString(R.string.wx_friend), ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(a.getString(R.string.wx_circle), ((TextView) rows.getChildAt(1).findViewById(R.id.title)).getText().toString());
        rows.getChildAt(0).performClick();
        assertFalse(panel.isShowing());
        // Picking the first row closes the panel and sends a share that is checked through its log
        // tag, with scene=0 for the first row.
        assertTrue(ShadowLog.getLogsForTag("WXStandIn").get(0).msg.contains("scene=0"));

        click(a.findViewById(R.id.group_area));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GroupDetailFragment.class.getName(), next.getStringExtra("fragment_class"));
        // The group row opens GroupDetailFragment through the fragment_class and id extras,
        // carrying the article's group id g1.
        assertEquals("g1", next.getStringExtra("id"));
    }

    /** The article as the stand-in now holds it for the stored token. */
    private static ArticleDetail serverVote(String id) throws Exception {
        return ApiHolder.getInstance().detail(id).execute().body().getData();
    }
}
