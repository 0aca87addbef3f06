/*
 * Requests go through BaseFragment.request by way of a Probe fragment attached to a bare
 * FragmentActivity, which logs each callback as a string. The base URL is switched with the
 * "ledi.api.url" system property plus SessionUtils.reset, and a JDK HttpServer serves replies the
 * ApiServer does not give, such as 200 with a nonzero errno or a 502 HTML page. The header test
 * builds its own OkHttpClient from the app's two interceptors and adds a network interceptor that
 * captures each outgoing request.
 */
package com.belvotia.rss.net;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.belvotia.base.BaseFragment;
import com.belvotia.base.net.AuthenticationInterceptor;
import com.belvotia.base.net.BaseHttpBody;
import com.belvotia.base.net.BaseHttpCallback2;
import com.belvotia.base.net.HeaderInterceptor;
import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.Stand;
import com.belvotia.rss.activity.ContainerActivity;
import com.belvotia.rss.api.ApiHolder;
import com.belvotia.rss.fragment.MediaListFragment;
import com.belvotia.rss.model.GroupInfo;
import com.belvotia.rss.model.MediaInfo;
import com.belvotia.rss.utils.SessionUtils;
import com.belvotia.rss.view.RssNewsView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The API client against the stand-in: a screen's data, the request plumbing's error paths, headers, host. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private ApiServer server;
    /**
     * Either server may stay null in a test, so tearDown stops only the ones that were created.
     */
    private HttpServer canned;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        if (canned != null) canned.stop(0);
        // The property is cleared and the session reset so the next test does not inherit this
        // one's host.
        System.clearProperty("ledi.api.url");
        SessionUtils.reset();
    }

    /** A BaseFragment that records what the request plumbing tells it. */
    public static class Probe extends BaseFragment {
        /**
         * Each completed request appends "start", then "stop", then one success or error entry,
         * which is why the tests wait for three events.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void startLoading(int code) {
            events.add("start");
        }

        @Override
        public void stopLoading(int code) {
            events.add("stop");
        }

        @Override
        public void onSuccess(int code, Object data, Map<String, Object> params) {
            events.add("success");
        }

        @Override
        public boolean onError(int code, BaseHttpBody<Object> body, Throwable t, Map<String, Object> params) {
            // Built as "error <errno> <error> <throwable>", with "-" for a null body or a null
            // throwable; errno 7, text "closed" and no throwable give "error 7 closed -".
            // Returning false leaves the outcome to the plumbing, whose toasts the test then
            // observes.
            events.add("error " + (body == null ? "-" : body.getErrno() + " " + body.getError()) + " " + (t == null ? "-" : "failure"));
            return false;
        }
    }

    private Probe probe() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Probe probe = new Probe();
        // commitNow attaches the probe synchronously, so it can issue requests as soon as this
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, probe).commitNow();
        return probe;
    }

    private static void point(String url) {
        // The reset after setting the property makes subsequent ApiHolder calls target url.
        System.setProperty("ledi.api.url", url);
        SessionUtils.reset();
    }

    @Test
    public void errorsReachTheFragmentAndOnlyUnexplainedOnesAreToasted() throws IOException {
        server = Stand.startServer();
        Probe probe = probe();
        // non-2xx with the server's error envelope: handed to onError, then only reported
        probe.request(ApiHolder.getInstance().detail("nope"), 1);
        Stand.waitUntil(() -> probe.events.size() == 3);
        // The server's error envelope on a non-2xx reply reaches onError with neither body nor
        // throwable, and no toast follows.
        assertEquals(List.of("start", "stop", "error - -"), probe.events);
        assertNull(ShadowToast.getLatestToast());

        // a server that answers 200 with errno != 0, and 502 with a page that is no envelope
        canned = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        canned.createContext("/", ex -> {
            // Only paths ending in article/detail get a 200 with errno 7; every other path gets a
            // 502 HTML page.
            boolean ok = ex.getRequestURI().getPath().endsWith("article/detail");
            byte[] body = (ok ? "{\"errno\":7,\"error\":\"closed\",\"data\":null}" : "<html>bad gateway</html>")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(ok ? 200 : 502, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        canned.start();
        point("http://127.0.0.1:" + canned.getAddress().getPort() + "/");
        probe.events.clear();
        probe.request(ApiHolder.getInstance().detail("a1"), 2);
        Stand.waitUntil(() -> probe.events.size() == 3);
        assertEquals("error 7 closed -", probe.events.get(2));
        assertNull(ShadowToast.getLatestToast());

        probe.events.clear();
        probe.request(ApiHolder.getInstance().getGroupInfo("g1"), 3);
        Stand.waitUntil(() -> probe.events.size() == 3);
        assertEquals("error - -", probe.events.get(2));
        // A 502 whose body is not an envelope still gives "error - -", but this time a toast is
        // shown carrying the HTTP status.
        assertEquals("网络错误: 502", ShadowToast.getTextOfLatestToast());

        // the other callback (login, sync) hears of that reply too
        List<Integer> failed = new ArrayList<>();
        // Calls through BaseHttpCallback2 get the HTTP status (502) as errno. onSuccess records 0,
        // so an unexpected success would fail the equality check.
        ApiHolder.getInstance().getGroupInfo("g1").enqueue(new BaseHttpCallback2<GroupInfo>() {
            @Override
            public void onSuccess(GroupInfo data) {
                failed.add(0);
            }

            @Override
            public void onFailed(int errno, String error, Throwable t) {
                failed.add(errno);
            }
        });
        Stand.waitUntil(() -> !failed.isEmpty());
        assertEquals(List.of(502), failed);
    }

    @Test
    public void transportFailureAndCancelledCalls() throws IOException {
        int closedPort;
        // Binding port 0 and closing the socket yields a port with no listener, so the request
        // fails in transport and onError receives a throwable.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        point("http://127.0.0.1:" + closedPort + "/");
        Probe probe = probe();
        probe.request(ApiHolder.getInstance().detail("a1"), 1);
        Stand.waitUntil(() -> probe.events.size() == 3);
        assertEquals(List.of("start", "stop", "error - failure"), probe.events);

        // a call in flight when the view goes is cancelled: no callback at all
        server = Stand.startServer();
        probe.events.clear();
        Call<?> call = ApiHolder.getInstance().detail("a1");
        probe.request(call, 2);
        // Removing the fragment cancels its call in flight. After 500 ms of idling, only "start"
        // has been recorded: no stop and no result.
        probe.getParentFragmentManager().beginTransaction().remove(probe).commitNow();
        assertTrue(call.isCanceled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("start"), probe.events);
    }

    @Test
    public void userAgentAlwaysAndBearerOnlyWithAStoredToken() throws Exception {
        server = Stand.startServer();
        List<Request> seen = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new AuthenticationInterceptor())
                .addNetworkInterceptor(chain -> {
                    seen.add(chain.request());
                    return chain.proceed(chain.request());
                }).build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/medias").build();
        // An empty stored token yields no Authorization header; the second request, with
        // "token_lin" stored, carries "Bearer token_lin".
        PreferenceUtils.putString("user_token", "");
        client.newCall(request).execute().close();
        PreferenceUtils.putString("user_token", "token_lin");
        client.newCall(request).execute().close();
        assertTrue(seen.get(0).header("User-Agent").startsWith("Android "));
        // The User-Agent starts with "Android " and contains ";ledi <versionName>;", and it is
        // identical on both requests.
        assertTrue(seen.get(0).header("User-Agent").contains(";ledi " + AppInfoUtils.getVersionName() + ";"));
        assertNull(seen.get(0).header("Authorization"));
        assertEquals(seen.get(0).header("User-Agent"), seen.get(1).header("User-Agent"));
        assertEquals("Bearer token_lin", seen.get(1).header("Authorization"));

        // the app's client sends it too: the stand-in knows the caller and marks what they follow
        List<MediaInfo> medias = ApiHolder.getInstance().getFollowingMedias().execute().body().getData();
        List<String> followed = new ArrayList<>();
        for (MediaInfo m : medias) if (m.getStatus() == 1) followed.add(m.getId());
        assertEquals(List.of("m1", "m3"), followed);
    }

    @Test
    public void debugHostSwitchPicksTheTestHost() {
        // The property is cleared so the preference alone picks the host. The session is reset
        // after each preference change so the URL is rebuilt from the matching string resource
        // plus "medias".
        System.clearProperty("ledi.api.url");
        PreferenceUtils.putBoolean("key_use_debug_host", true);
        SessionUtils.reset();
        String test = RuntimeEnvironment.getApplication().getString(R.string.api_test_base_url);
        assertEquals(test + "medias", ApiHolder.getInstance().getFollowingMedias().request().url().toString());

        PreferenceUtils.putBoolean("key_use_debug_host", false);
        SessionUtils.reset();
        String main = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        assertEquals(main + "medias", ApiHolder.getInstance().getFollowingMedias().request().url().toString());
    }
}
