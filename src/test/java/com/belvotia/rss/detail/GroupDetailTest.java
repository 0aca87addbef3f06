/*
 * Drives the group detail screen in Robolectric against a fresh API server per test, opening it
 * through ArticleDetailTest.open and reusing that class's click and logIn helpers. The test
 * instance registers on the default EventBus in setUp and records each JoinGroupEvent and
 * QuitGroupEvent it receives. This way join and quit are checked both on screen and as events.
 * Each test waits until the group name is non-empty. It then inspects the header, the single
 * article tab, the more-options panel, the member card dialog, or how back presses interact with
 * the collapsing header.
 */
package com.belvotia.rss.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apistub.ApiServer;

import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.Stand;
import com.belvotia.rss.fragment.ArticleDetailFragment;
import com.belvotia.rss.fragment.ArticleFragment;
import com.belvotia.rss.fragment.GroupDetailFragment;
import com.belvotia.rss.model.JoinGroupEvent;
import com.belvotia.rss.model.QuitGroupEvent;
import com.belvotia.rss.utils.MyCoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {
    private ApiServer server;
    /**
     * Events in the order received; asserts compare them with equals, so an event built with the
     * same group id matches.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onJoin(JoinGroupEvent e) {
        events.add(e);
    }

    @Subscribe
    public void onQuit(QuitGroupEvent e) {
        events.add(e);
    }

    @Before
    public void setUp() throws Exception {
        server = Stand.startServer();
        Stand.enableClicks();
        // Unregistering in tearDown keeps this instance from receiving events after its test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    private static Activity openLoaded(String id) {
        Activity activity = ArticleDetailTest.open(GroupDetailFragment.class, id);
        // open returns before the group arrives, so a non-empty group name is taken as the loaded
        // signal.
        Stand.waitUntil(() -> ((TextView) activity.findViewById(R.id.tv_group_name)).length() > 0);
        return activity;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ViewGroup openOptions(Activity a) {
        ArticleDetailTest.click(a.findViewById(R.id.iv_more));
        // The rows are read from the latest dialog, so this must run right after the tap, before
        // any other dialog opens.
        return ShadowDialog.getLatestDialog().findViewById(R.id.options_container);
    }

    private static String rowTitle(ViewGroup rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void showsTheGroupWithItsArticleTab() {
        Activity a = openLoaded("g1");
        assertEquals("周末读书会", text(a, R.id.tv_group_name));
        // The member count comes from a formatted string resource, here with 2 members.
        assertEquals(a.getString(R.string.group_member_count, 2), text(a, R.id.tv_member_count));
        assertEquals("每周共读一本书，分享读后感。", text(a, R.id.tv_group_detail));
        int color = Color.parseColor("#3A7BD5");
        assertEquals(color, ((ColorDrawable) a.findViewById(R.id.header).getBackground()).getColor());
        // The group's color paints both the header background and the status bar.
        assertEquals(color, a.getWindow().getStatusBarColor());
        assertEquals(a.getString(R.string.join_group), text(a, R.id.btn_action));
        // Not yet a member: the action button offers to join and the card icon is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.iv_group_card).getVisibility());

        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals("文章", tabs.getTabAt(0).getText().toString());
        ViewPager pager = a.findViewById(R.id.view_pager);
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(page instanceof ArticleFragment);
        assertEquals("g1", page.getArguments().getString("id"));
        // One tab only; its page is an ArticleFragment given the group id and type 2.
        assertEquals(2, page.getArguments().getInt("type"));

        RecyclerView list = page.requireView().findViewById(R.id.recycler_view);
        Stand.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // The list is measured and laid out by hand at 480 by 800 so that its children exist and
        // can be clicked, after waiting for its 3 items.
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailFragment.class.getName(), next.getStringExtra("fragment_class"));
        assertEquals("a1", next.getStringExtra("id"));
    }

    @Test
    public void joinNeedsLogin() {
        Activity a = openLoaded("g3");
        ArticleDetailTest.click(a.findViewById(R.id.btn_action));
        assertEquals(a.getString(R.string.error_no_login), ShadowToast.getTextOfLatestToast());
        ViewGroup rows = openOptions(a);
        rows.getChildAt(0).performClick(); // join from the panel asks for login too
        // The button tap and the panel's first row each show one toast, so 2 toasts and no
        // membership change.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.join_group), text(a, R.id.btn_action));
        assertTrue(events.isEmpty());
    }

    @Test
    public void joinThenPostPanelThenQuit() {
        ArticleDetailTest.logIn();
        Activity a = openLoaded("g3");
        ArticleDetailTest.click(a.findViewById(R.id.btn_action));
        Stand.waitUntil(() -> !events.isEmpty());
        // Joining posts exactly one event, a JoinGroupEvent for g3, checked by list equality.
        assertEquals(List.of(new JoinGroupEvent("g3")), events);
        assertEquals(a.getString(R.string.publish_post), text(a, R.id.btn_action));
        // As a member, the action button switches to publish and the card icon appears.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_group_card).getVisibility());
        ArticleDetailTest.click(a.findViewById(R.id.iv_group_card)); // no card in this group yet: CREATE
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.card_not_created), ((TextView) card.findViewById(R.id.tv_card_intro)).getText().toString());
        // Dismissed by hand so the next getLatestDialog call returns the post panel.
        card.dismiss();

        ArticleDetailTest.click(a.findViewById(R.id.btn_action));
        Dialog postPanel = ShadowDialog.getLatestDialog();
        assertTrue(postPanel.isShowing());
        postPanel.findViewById(R.id.ll_image).performClick();
        // Picking the image entry closes the post panel.
        assertFalse(postPanel.isShowing());

        ViewGroup rows = openOptions(a);
        // A member's panel has three rows with quit first; for a non-member the first row joins
        // instead, as in joinNeedsLogin.
        assertEquals(3, rows.getChildCount());
        assertEquals(a.getString(R.string.quit_group_title), rowTitle(rows, 0));
        rows.getChildAt(0).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming sends the quit, and the second event after the join is the QuitGroupEvent.
        Stand.waitUntil(() -> events.size() == 2);
        assertEquals(new QuitGroupEvent("g3"), events.get(1));
        assertEquals(a.getString(R.string.join_group), text(a, R.id.btn_action));
        // After quitting, the screen is back in its non-member state.
        assertEquals(View.GONE, a.findViewById(R.id.iv_group_card).getVisibility());
    }

    @Test
    public void shareOptions() {
        Activity a = openLoaded("g2");
        ViewGroup rows = openOptions(a);
        // The share rows sit at positions 1 and 2, after the join or quit row at 0.
        assertEquals(a.getString(R.string.wx_friend), rowTitle(rows, 1));
        assertEquals(a.getString(R.string.wx_circle), rowTitle(rows, 2));
        rows.getChildAt(2).performClick();
        String log = ShadowLog.getLogsForTag("WXStandIn").get(0).msg;
        // Row 2 shares with scene=1 and the group's name; the log text is the failure message.
        assertTrue(log, log.contains("scene=1") && log.contains("城市跑团"));
    }

    @Test
    public void cardOfAMember() throws Exception {
        ArticleDetailTest.logIn();
        Activity a = openLoaded("g1"); // lin has a card in g1
        Thread.sleep(300);
        // The sleep and idle give the member card request time to come back before the card icon
        // is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ArticleDetailTest.click(a.findViewById(R.id.iv_group_card));
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("爱读历史和推理小说，周末常在图书馆。", ((TextView) card.findViewById(R.id.tv_card_intro)).getText().toString());
        // A user's own card is titled with the my_card_title string.
        assertEquals(a.getString(R.string.my_card_title), ((TextView) card.findViewById(R.id.tv_card_title)).getText().toString());
    }

    @Test
    public void backExpandsACollapsedHeaderFirst() {
        Activity a = openLoaded("g1");
        AppBarLayout appBar = a.findViewById(R.id.appbar);
        MyCoordinatorLayout coord = a.findViewById(R.id.my_coord_layout);
        appBar.setExpanded(false, false);
        Stand.waitUntil(() -> !coord.getAllowForScroll());
        // Collapsing without animation makes getAllowForScroll false and shows the toolbar title.
        assertEquals(View.VISIBLE, a.findViewById(R.id.title).getVisibility());

        a.onBackPressed();
        // The first back press expands the header instead of closing the screen.
        assertFalse(a.isFinishing());
        Stand.waitUntil(coord::getAllowForScroll);
        a.onBackPressed();
        // Once the header is expanded again, the next back press finishes the activity.
        assertTrue(a.isFinishing());
    }
}
