/*
 * Drives the media and keyword list rows inside an activity and checks three things: the events
 * they post on the default EventBus, the preferences they change and the screens they open. The
 * test class subscribes itself around each test, so every FollowEvent, UnFollowEvent and
 * UnSubscribeEvent posted during a test lands in events in posting order. A tap on a row's icon
 * either posts at once or opens an option panel, which pickTheOption finds as the latest dialog
 * and taps.
 */
package com.belvotia.rss.controls;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.fragment.MediaListFragment;
import com.belvotia.rss.fragment.SearchListFragment;
import com.belvotia.rss.model.FollowEvent;
import com.belvotia.rss.model.MediaInfo;
import com.belvotia.rss.model.UnFollowEvent;
import com.belvotia.rss.model.UnSubscribeEvent;
import com.belvotia.rss.view.KeywordItemView;
import com.belvotia.rss.view.MediaItemView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The media and keyword rows of the subscription lists. */
@RunWith(RobolectricTestRunner.class)
public class ItemViewsTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    /**
     * Holds events in arrival order; comparing it with List.of relies on the event classes'
     * equals.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void on(FollowEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(UnFollowEvent e) {
        events.add(e);
    }

    @Subscribe
    public void on(UnSubscribeEvent e) {
        events.add(e);
    }

    @Before
    public void register() {
        // EventBus.getDefault is one process-wide bus, so registering here and unregistering after
        // each test keeps one test's events out of another's list.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private static int iconRes(ImageView view) {
        // Reads, through the shadow, the drawable resource id the image was created from, so icons
        // compare directly with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps the only row of the option panel the row opened. */
    private static void pickTheOption() {
        // getLatestDialog returns the dialog shown most recently, so this must run right after the
        // click that opened the panel.
        Dialog panel = ShadowDialog.getLatestDialog();
        ViewGroup rows = panel.findViewById(R.id.options_container);
        assertEquals(1, rows.getChildCount());
        assertEquals("不再订阅", ((TextView) rows.getChildAt(0).findViewById(R.id.title)).getText().toString());
        rows.getChildAt(0).performClick();
        // Tapping an option is expected to dismiss the panel as well as run the option.
        assertFalse(panel.isShowing());
    }

    @Test
    public void mediaRowFollowsUnfollowsAndOpens() {
        MediaInfo media = new MediaInfo("晨光科技", "m1", "http://127.0.0.1:9/logo.png", 0);
        MediaItemView row = new MediaItemView(activity);
        row.bindMedia(media);
        assertEquals("晨光科技", row.getTitleView().getText().toString());
        assertEquals(R.drawable.icon_subscribe_media, iconRes(row.getSubscribeView()));
        row.getSubscribeView().performClick();
        // With no followed media stored, the icon tap posts a FollowEvent directly and opens no
        // panel.
        assertEquals(List.of(new FollowEvent(media)), events);

        // The row reads the followed list when bound, so the id is stored first and the row
        // rebound to see the followed icon.
        PreferenceUtils.saveMedias(new ArrayList<>(List.of("m1")));
        row.bindMedia(media);
        assertEquals(R.drawable.icon_opt_more, iconRes(row.getSubscribeView()));
        row.getSubscribeView().performClick();
        pickTheOption();
        // Index 1, because the FollowEvent from the first tap stays at index 0.
        assertEquals(new UnFollowEvent(media), events.get(1));

        row.performClick();
        // getNextStartedActivity pops the intent the row tap started; its extras carry the
        // fragment class name plus the media's id and name.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaListFragment.class.getName(), next.getStringExtra("fragment_class"));
        assertEquals("m1", next.getStringExtra("sourceId"));
        assertEquals("晨光科技", next.getStringExtra("source"));
    }

    @Test
    public void keywordRowUnsubscribesAndOpens() {
        // Two stored keywords, so the check below can show that only the tapped one is removed.
        PreferenceUtils.saveKeywords(new ArrayList<>(List.of("AI", "跑步")));
        KeywordItemView row = new KeywordItemView(activity);
        row.bindKeyword("AI");
        assertEquals("AI", row.getTitleView().getText().toString());
        assertEquals(R.drawable.icon_search_keyword, iconRes(row.getIconView()));

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchListFragment.class.getName(), next.getStringExtra("fragment_class"));
        assertEquals("AI", next.getStringExtra("keyword"));

        row.getSubscribeView().performClick();
        pickTheOption();
        // Removal leaves the other keyword in place and posts one UnSubscribeEvent; the list holds
        // nothing else, so binding and opening the row posted no events.
        assertEquals(List.of("跑步"), PreferenceUtils.getKeywords());
        assertEquals(List.of(new UnSubscribeEvent("AI")), events);
    }
}
