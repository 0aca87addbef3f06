package com.belvotia.rss.feed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apistub.ApiServer;

import com.belvotia.rss.R;
import com.belvotia.rss.Stand;
import com.belvotia.rss.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as the user reaches it, against a fresh API stand-in; close() destroys what was
 * started (so no screen stays registered on EventBus) and stops the stand-in.
 */
public final class MainScreen implements AutoCloseable {
    public final ApiServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();
    public MainActivity main;

    public MainScreen() throws Exception {
        server = Stand.startServer();
        Stand.enableClicks();
    }

    public MainScreen open() {
        main = start(MainActivity.class, null);
        return this;
    }

    /** Starts an activity (the intent the app asked for, or none) up to resumed. */
    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        Stand.waitUntil(() -> true);
        return c.get();
    }

    public ViewPager pager() {
        return main.findViewById(R.id.main_view_pager);
    }

    /** The pager's page of that class (page 0 MediaHomeFragment, page 1 HomeFeedListFragment). */
    public <T extends Fragment> T page(Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(child)) {
                    return cls.cast(child);
                }
            }
        }
        throw new AssertionError("no page " + cls);
    }

    public static RecyclerView list(Fragment f) {
        return f.requireView().findViewById(R.id.recycler_view);
    }

    public static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /** Waits until the list shows at least n items. */
    public static void waitForItems(RecyclerView list, int n) {
        Stand.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= n);
    }

    /** The intent the app last asked to start, from the given activity or the application. */
    public static Intent nextStarted(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i != null ? i : shadowOf(from.getApplication()).getNextStartedActivity();
    }

    public static View child(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            throw new AssertionError("no item at " + position);
        }
        return h.itemView;
    }

    /** The media row of that name in the subscriptions list. */
    public static com.belvotia.rss.view.MediaItemView mediaRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = child(list, i);
            if (v instanceof com.belvotia.rss.view.MediaItemView
                    && ((com.belvotia.rss.view.MediaItemView) v).titleView.getText().toString().equals(name)) {
                return (com.belvotia.rss.view.MediaItemView) v;
            }
        }
        return null;
    }

    /** The followed media row of that name in the subscriptions page's header. */
    public static com.belvotia.rss.view.MediaItemView headerRow(com.belvotia.community.fragment.MediaHomeFragment page, String name) {
        android.view.ViewGroup header = page.requireView().findViewById(R.id.following_media_container);
        for (int i = 0; i < header.getChildCount(); i++) {
            View v = header.getChildAt(i);
            if (v instanceof com.belvotia.rss.view.MediaItemView
                    && ((com.belvotia.rss.view.MediaItemView) v).titleView.getText().toString().equals(name)) {
                return (com.belvotia.rss.view.MediaItemView) v;
            }
        }
        return null;
    }

    /** Clicks the one option row of the option panel that shows. */
    public static void clickOption() {
        android.app.Dialog panel = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (!panel.isShowing()) {
            throw new AssertionError("no option panel");
        }
        android.view.ViewGroup options = panel.findViewById(com.belvotia.base.R.id.options_container);
        options.getChildAt(0).performClick();
        Stand.waitUntil(() -> !panel.isShowing());
    }

    /** Idles the main looper for a while, letting any answers that may come arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        Stand.waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** A field of the user's cloud config as the API stand-in holds it. */
    public String userConfig(String unionid, String field) throws java.io.IOException {
        return call("GET", "user/info?unionid=" + unionid, null).getAsJsonObject("data").get(field).getAsString();
    }

    /** Another device of the user changes the cloud config. */
    public void postUserConfig(String form) throws java.io.IOException {
        call("POST", "user/config", form);
    }

    private com.google.gson.JsonObject call(String method, String path, String form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Override
    public void close() {
        // runs what is queued, such as ButterKnife's re-enabling of clicks after the last one
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        server.stop();
    }
}
