/*
 * Drives LediWebView and a link-aware text view with hand-built MotionEvents. The web view sits
 * two levels below a parent that reports it can scroll sideways and records each
 * requestDisallowInterceptTouchEvent value. That shows the web view holding the parent off on
 * touch down and releasing it on over-scroll. The text view gets HTML with one link, is laid out
 * by hand, and receives taps at points computed from its Layout; only taps on the link are
 * consumed, and they start WebViewActivity with the link's url.
 */
package com.belvotia.rss.controls;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotia.rss.activity.WebViewActivity;
import com.belvotia.rss.view.LediWebView;
import com.belvotia.rss.view.TextViewFixTouchConsume;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web view inside sideways-scrolling parents, and the text view that claims only link taps. */
@RunWith(RobolectricTestRunner.class)
public class TouchViewsTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now; the final argument is the meta state, 0.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void webViewHoldsOffASidewaysParentUntilItsEdge() {
        List<Boolean> disallow = new ArrayList<>();
        // Reporting that it can scroll sideways makes this parent look like a horizontal pager to
        // the web view.
        FrameLayout pager = new FrameLayout(activity) {
            @Override
            public boolean canScrollHorizontally(int direction) {
                return true;
            }

            @Override
            public void requestDisallowInterceptTouchEvent(boolean value) {
                // No call to super, so each request stops here; the middle FrameLayout passes
                // requests up by default, so they all arrive here.
                disallow.add(value);
            }
        };
        FrameLayout middle = new FrameLayout(activity);
        var web = new LediWebView(activity) {
            void reachEdge() {
                // onOverScrolled is protected, so this subclass exposes it; clampedX true means
                // the scroll hit a horizontal edge.
                onOverScrolled(0, 0, true, false);
            }
        };
        middle.addView(web);
        pager.addView(middle);

        web.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        // Touch down asks the parent not to intercept.
        assertEquals(List.of(true), disallow);
        web.reachEdge();
        // Reaching the edge hands the gesture back: false is appended.
        assertEquals(List.of(true, false), disallow);
    }

    @Test
    public void textClaimsOnlyLinkTaps() {
        TextViewFixTouchConsume text = new TextViewFixTouchConsume(activity);
        new FrameLayout(activity).addView(text);
        text.setTextViewHTML("<a href=\"https://news.example.org/a.html\">原文链接</a> 之后是很长的一段普通文字");
        text.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 2000, 100);
        Layout layout = text.getLayout();
        // One pixel above the first baseline, shifted by the top padding into view coordinates,
        // falls on that line's glyphs.
        float y = layout.getLineBaseline(0) - 1 + text.getTotalPaddingTop();
        // The x of a character near the end of the plain text, well away from the link.
        float plainX = layout.getPrimaryHorizontal(text.length() - 2) + text.getTotalPaddingLeft();
        // The x of the link's second character, inside the link span.
        float linkX = layout.getPrimaryHorizontal(1) + text.getTotalPaddingLeft();

        // Taps on plain text are not consumed and start no activity.
        assertFalse(text.onTouchEvent(event(MotionEvent.ACTION_DOWN, plainX, y)));
        assertFalse(text.onTouchEvent(event(MotionEvent.ACTION_UP, plainX, y)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertTrue(text.onTouchEvent(event(MotionEvent.ACTION_DOWN, linkX, y)));
        assertTrue(text.onTouchEvent(event(MotionEvent.ACTION_UP, linkX, y)));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A link tap is consumed on both down and up, and opens WebViewActivity with the href in
        // its url extra.
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://news.example.org/a.html", next.getStringExtra("url"));
    }
}
