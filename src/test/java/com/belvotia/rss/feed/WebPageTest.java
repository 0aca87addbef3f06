/*
 * Checks the ways a web page gets opened. WebViewActivity.openUrl accepts a valid URL and starts
 * the activity with FLAG_ACTIVITY_NEW_TASK, which shows a WebFragment loading it, and it refuses
 * null, malformed and javascript: URLs. TestWebViewActivity loads its "url" extra, keeps followed
 * links in the same WebView, and finishes when built without an intent. Tapping a link in
 * TextViewFixTouchConsume starts WebViewActivity with the link as its "url" extra. Started
 * activities are read from the application's Robolectric shadow.
 */
package com.belvotia.rss.feed;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.belvotia.rss.R;
import com.belvotia.rss.activity.TestWebViewActivity;
import com.belvotia.rss.activity.WebViewActivity;
import com.belvotia.rss.fragment.WebFragment;
import com.belvotia.rss.view.TextViewFixTouchConsume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private static final String PAGE = "https://news.example.org/m2/n02.html";

    /**
     * Launches made without an activity are recorded on the application shadow. Each call pops one
     * intent and returns null when none is queued, so a null result proves nothing was started.
     */
    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void openUrlShowsAValidPageInAWebFragment() throws Exception {
        // MainScreen is not opened here; it serves only to start activities and to close them
        // afterwards.
        try (MainScreen s = new MainScreen()) {
            assertTrue(WebViewActivity.openUrl(PAGE));
            Intent open = started();
            assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
            assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            WebViewActivity web = s.start(WebViewActivity.class, open);
            assertTrue(web.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WebFragment);
            assertEquals(PAGE, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
    }

    @Test
    public void openUrlRefusesANullOrInvalidUrl() {
        assertFalse(WebViewActivity.openUrl(null));
        assertFalse(WebViewActivity.Launcher.launchUrl("not a url"));
        assertFalse(WebViewActivity.openUrl("javascript:alert(1)"));
        assertNull(started());
    }

    @Test
    public void testWebViewLoadsItsUrlAndKeepsLinksInside() throws Exception {
        try (MainScreen s = new MainScreen()) {
            TestWebViewActivity web = s.start(TestWebViewActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), TestWebViewActivity.class).putExtra("url", PAGE));
            WebView view = web.findViewById(R.id.webview);
            ShadowWebView shadow = shadowOf(view);
            assertEquals(PAGE, shadow.getLastLoadedUrl());
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://news.example.org/m3/n03.html"));
            assertEquals("https://news.example.org/m3/n03.html", shadow.getLastLoadedUrl());
            assertNull(started());

            // Built with a null intent, the activity has no URL to show and finishes at once.
            TestWebViewActivity none = s.start(TestWebViewActivity.class, null);
            assertTrue(none.isFinishing());
        }
    }

    @Test
    public void tappingALinkInTextOpensItsPage() {
        TextViewFixTouchConsume text = new TextViewFixTouchConsume(RuntimeEnvironment.getApplication());
        text.setLayoutParams(new android.view.ViewGroup.LayoutParams(400, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setTextViewHTML("<a href=\"" + PAGE + "\">地铁新线今日开通</a>");
        // Measuring and laying out at 400 px wide gives the text a layout. Without one, the touch
        // point (5, 5) could not be mapped to a character, and that point falls inside the link,
        // which is the whole text.
        text.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        text.layout(0, 0, 400, text.getMeasuredHeight());
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap; both events must be consumed
        // for the link to fire.
        assertTrue(text.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertTrue(text.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0)));
        Intent open = started();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(PAGE, open.getStringExtra("url"));
    }
}
