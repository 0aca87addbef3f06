/*
 * The test instance registers on EventBus to count RefreshEvent posts, and each login, sync or
 * logout flow expects exactly one. Login goes through WXEntryActivity, built either from the
 * intent SettingsActivity starts or from a SendAuth.Resp packed into extras. It talks to a local
 * ApiServer, or to a JDK HttpServer for a 200 reply carrying an error. Outcomes are read back from
 * PreferenceUtils and from the login button, avatar and tip views. tearDown idles the main looper
 * before unregistering and destroying, so posted work still runs against a live activity and
 * subscriber.
 */
package com.belvotia.rss.settings;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import apistub.ApiServer;

import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.Stand;
import com.belvotia.rss.activity.SettingsActivity;
import com.belvotia.rss.activity.WebViewActivity;
import com.belvotia.rss.api.ApiHolder;
import com.belvotia.rss.model.RefreshEvent;
import com.belvotia.rss.model.WxUserInfo;
import com.belvotia.rss.utils.SessionUtils;
import com.belvotia.rss.utils.ShareHelper;
import com.belvotia.rss.wxapi.WXEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SettingsActivity: WeChat login and logout with cloud sync, read mode, rating, feedback, version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private ApiServer server;
    private ActivityController<SettingsActivity> controller;
    /**
     * Incremented by onRefresh; the flows under test each expect it to reach exactly 1.
     */
    private int refreshEvents;

    @Subscribe
    public void onRefresh(RefreshEvent event) {
        refreshEvents++;
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        Stand.enableClicks();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs first, while the subscriber is still registered; the
        // controller then takes the activity through pause, stop and destroy in lifecycle order.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.stop();
        System.clearProperty("ledi.api.url");
        SessionUtils.reset();
    }

    private SettingsActivity open() {
        // The controller is kept in a field so tearDown can destroy the activity and the read-mode
        // test can pause and resume it.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        return controller.get();
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(SettingsActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void loginThroughWeChatTakesTheCloudLists() throws Exception {
        // the app keeps one WeChat API made with the application of the test that made it first
        Field wxApi = ShareHelper.class.getDeclaredField("wxApi");
        wxApi.setAccessible(true);
        // Clearing the static makes the next use build a WeChat API against this test's
        // application.
        wxApi.set(null, null);
        server = Stand.startServer();
        // The local lists m2 and 跑步 are set before login and must be replaced by the cloud lists
        // m1,m3 and AI, unlike emptyCloudListsGetTheLocalOnes, where the cloud lists are empty.
        PreferenceUtils.saveMedias(List.of("m2"));
        PreferenceUtils.saveKeywords(List.of("跑步"));
        SettingsActivity activity = open();
        assertEquals("微信登录", text(activity, R.id.btn_login));

        activity.findViewById(R.id.btn_login).performClick();
        Application app = RuntimeEnvironment.getApplication();
        // The login click starts WXEntryActivity; building it from that intent runs the sign-in
        // against the server.
        Intent reply = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), reply.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
        Stand.waitUntil(() -> PreferenceUtils.isLoggedIn());

        // the stand-in signs in the seed user union_lin (cloud: media m1,m3, keyword AI)
        assertTrue(entry.isFinishing());
        assertEquals("token_lin", PreferenceUtils.getString("user_token"));
        assertEquals("union_lin", PreferenceUtils.getString("key_weixin_user_id"));
        assertEquals("2025-05-01T10:00:00.000Z", PreferenceUtils.getString("key_last_cloud_config_time"));
        assertEquals(List.of("m1", "m3"), PreferenceUtils.getFollowingMedias());
        assertEquals(List.of("AI"), PreferenceUtils.getKeywords());
        assertEquals("退出登录", text(activity, R.id.btn_login));
        assertEquals(View.VISIBLE, visibility(activity, R.id.iv_avatar));
        assertEquals(View.GONE, visibility(activity, R.id.tips_login));
        assertEquals(1, refreshEvents);
    }

    /**
     * Packs a SendAuth.Resp with the given code into extras, builds WXEntryActivity from them, and
     * waits until it finishes, which it does on success and on failure alike.
     */
    private static WXEntryActivity weChatReplies(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        Stand.waitUntil(entry::isFinishing);
        return entry;
    }

    private static void point(String url) {
        System.setProperty("ledi.api.url", url);
        SessionUtils.reset();
    }

    @Test
    public void failedLoginClosesTheReplyScreenAndStaysLoggedOut() throws IOException {
        server = Stand.startServer();
        weChatReplies("code_nobody"); // the server refuses the code with its error envelope
        // The toast carries the error text from the server's envelope.
        assertEquals("invalid code", ShadowToast.getTextOfLatestToast());

        // a server answering 200 with errno != 0
        HttpServer canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/", ex -> {
            byte[] body = "{\"errno\":7,\"error\":\"closed\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        canned.start();
        try {
            point("http://127.0.0.1:" + canned.getAddress().getPort() + "/");
            weChatReplies("code_ok");
            // A 200 reply with errno 7 is treated as a failure, and its error field "closed" is
            // toasted.
            assertEquals("closed", ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopping in finally frees the port even if an assertion fails; the next login then
            // targets that port and fails to connect.
            canned.stop(0);
        }
        point("http://127.0.0.1:" + canned.getAddress().getPort() + "/"); // now closed
        weChatReplies("code_ok");

        // Two toasts in all, "invalid code" and "closed"; the refused connection adds none.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(PreferenceUtils.isLoggedIn());
        assertNull(PreferenceUtils.getString("user_token"));
    }

    @Test
    public void emptyCloudListsGetTheLocalOnes() throws IOException {
        server = Stand.startServer();
        PreferenceUtils.saveMedias(List.of("m2", "m4"));
        PreferenceUtils.saveKeywords(List.of("跑步", "AI"));
        open();
        WxUserInfo zhou = ApiHolder.getInstance().getUserInfo("union_zhou").execute().body().getData();
        // The union_zhou user starts with an empty cloud media list.
        assertEquals("", zhou.getMedia());

        // Posting the user info starts the activity's sync. Because the cloud lists are empty, the
        // local ones are uploaded comma-joined as "m2,m4" and "跑步,AI", which the loop detects by
        // polling the server.
        EventBus.getDefault().post(zhou);
        Stand.waitUntil(() -> {
            try {
                WxUserInfo cloud = ApiHolder.getInstance().getUserInfo("union_zhou").execute().body().getData();
                return "m2,m4".equals(cloud.getMedia()) && "跑步,AI".equals(cloud.getKeyword());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(List.of("m2", "m4"), PreferenceUtils.getFollowingMedias());
        assertEquals("union_zhou", PreferenceUtils.getString("key_weixin_user_id"));
        assertEquals(1, refreshEvents);
    }

    @Test
    public void logoutClearsTheUserAndTheLists() {
        // A logged-in state is seeded straight into preferences, so no server is needed for
        // logout.
        PreferenceUtils.put("key_wx_user_info", new WxUserInfo("union_lin", "m1", "AI", null, "2025-05-01T10:00:00.000Z"));
        PreferenceUtils.put("key_weixin_user_id", "union_lin");
        PreferenceUtils.putString("user_token", "token_lin");
        PreferenceUtils.putString("user_uid", "union_lin");
        PreferenceUtils.saveMedias(List.of("m1"));
        PreferenceUtils.saveKeywords(List.of("AI"));
        SettingsActivity activity = open();
        assertEquals("退出登录", text(activity, R.id.btn_login));

        activity.findViewById(R.id.btn_login).performClick();
        assertFalse(PreferenceUtils.isLoggedIn());
        assertNull(PreferenceUtils.getString("key_weixin_user_id"));
        assertNull(PreferenceUtils.getString("user_token"));
        assertNull(PreferenceUtils.getString("user_uid"));
        assertTrue(PreferenceUtils.getFollowingMedias().isEmpty());
        assertTrue(PreferenceUtils.getKeywords().isEmpty());
        assertEquals("微信登录", text(activity, R.id.btn_login));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tips_login));
        assertEquals(View.GONE, visibility(activity, R.id.iv_avatar));
        assertEquals(1, refreshEvents);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void readModeSwitchStoresTheInverseAndShowsTheStoredState() {
        SettingsActivity activity = open();
        // The Switch is the switch_view child inside the read-mode row.
        Switch toggle = activity.findViewById(R.id.switch_read_mode).findViewById(R.id.switch_view);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // Clicking turns the switch on and stores false, so the stored value is the opposite of
        // the checked state.
        assertFalse(PreferenceUtils.getBoolean("key_read_mode_enable", true));

        PreferenceUtils.putBoolean("key_read_mode_enable", true);
        // Pause and resume make the activity re-read the preference: stored true shows as
        // unchecked.
        controller.pause().resume();
        assertFalse(toggle.isChecked());
    }

    @Test
    public void rateOpensTheStoreOrTellsThereIsNone() {
        SettingsActivity activity = open();
        activity.findViewById(R.id.set_score).performClick();
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        shadowOf(Looper.getMainLooper()).idle();

        // With activity checking on, a start that resolves to no activity fails, so the second
        // click takes the no-store path and toasts no_appstore_tips.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.set_score).performClick();
        assertEquals(activity.getString(R.string.no_appstore_tips), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackOpensTheFeedbackPageAndTheVersionShows() {
        SettingsActivity activity = open();
        // The version line is the version_is resource formatted with the non-empty version name.
        assertEquals(activity.getString(R.string.version_is, AppInfoUtils.getVersionName()), text(activity, R.id.tv_version));
        assertFalse(AppInfoUtils.getVersionName().isEmpty());

        activity.findViewById(R.id.set_feed).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://support.qq.com/products/YOUR_PRODUCT_ID", page.getStringExtra("url"));
    }
}
