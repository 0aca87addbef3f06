/*
 * Tests ImageShowActivity, which reads one image description from the "image" JSON extra and shows
 * it as the first page of its ViewPager. A local ApiServer started per test serves the images,
 * with paths such as img/300x200/a.png whose decoded drawables are checked to be wider or taller
 * to match. A wide image goes to the PhotoView, which shows the url image first and then the full
 * one, and a tap closes the screen. A tall image goes to the scale view instead. A long press
 * opens a panel whose save item either inserts the full image into MediaStore or toasts a failure.
 * NATIVE graphics mode makes decoded bitmaps carry real dimensions.
 */
package com.belvotia.rss.image;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apistub.ApiServer;

import com.belvotia.rss.R;
import com.belvotia.rss.Stand;
import com.belvotia.rss.activity.ImageShowActivity;
import com.belvotia.rss.activity.ImageShowView;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageShowTest {
    private ApiServer server;
    /**
     * Server root ending in "/" so item() can append relative image paths.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        server = Stand.startServer();
        base = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void tearDown() {
        // Glide's singleton is torn down first, so cached images and its engine do not carry over
        // to the next test's server.
        Glide.tearDown();
        server.stop();
    }

    private ImageShowActivity open(String json) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageShowActivity.class);
        // A null json leaves the extra out entirely, which is the "no extra" case tested in
        // badJsonClosesAndNoExtraShowsNothing.
        if (json != null) {
            intent.putExtra("image", json);
        }
        // setup() runs create, start and resume, so the pager and its page exist when this
        // returns.
        return Robolectric.buildActivity(ImageShowActivity.class, intent).setup().get();
    }

    /**
     * The declared width and height are independent of the served file. For example,
     * item("img/300x200/a.png", 300, 200, "img/200x400/a.png") yields url base +
     * "img/300x200/a.png", width 300, height 200 and full base + "img/200x400/a.png".
     */
    private String item(String url, int width, int height, String full) {
        return "{\"id\":1,\"url\":\"" + base + url + "\",\"width\":" + width + ",\"height\":" + height
                + ",\"full\":\"" + base + full + "\"}";
    }

    private ImageShowView page(ImageShowActivity activity) {
        // There is only one image, so the page is child 0.
        return (ImageShowView) activity.mViewPager.getChildAt(0);
    }

    /** A finger down on the view's centre, held for holdMs, then up. */
    private static void touch(View view, long holdMs) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the main looper by holdMs with the finger down decides the gesture: 0 gives a
        // tap, while 800 ms outlasts the platform's long-press timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // After the finger lifts, 400 ms of idling lets delayed click or tap handlers run before
        // the test checks their effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void normalImageShowsUrlThenFullAndTapCloses() {
        ImageShowActivity activity = open(item("img/300x200/a.png", 300, 200, "img/200x400/a.png"));
        ImageShowView page = page(activity);
        assertEquals(View.VISIBLE, page.getMPhotoView().getVisibility());
        assertEquals(View.GONE, page.getMScaleImageView().getVisibility());

        Stand.waitUntil(() -> page.getMPhotoView().getDrawable() != null);
        Drawable first = page.getMPhotoView().getDrawable();
        // The first drawable comes from the 300x200 url image, so it is wider than tall.
        assertTrue(first.getIntrinsicWidth() > first.getIntrinsicHeight());
        // then the original (here of another shape), the first image staying as placeholder meanwhile
        Stand.waitUntil(() -> {
            // Each poll advances the main looper 100 ms so Glide can deliver the full image to the
            // view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Drawable d = page.getMPhotoView().getDrawable();
            return d != null && d.getIntrinsicWidth() < d.getIntrinsicHeight();
        });

        touch(page.getMPhotoView(), 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tallImageGoesToTheScaleViewAtCalculatedScale() {
        // Declared 500x2000, a 1:4 shape, this picks the scale view. The url file is 250x1000 and
        // the full file is 500x2000, so a source width of 500 proves the full image replaced the
        // first one, which gives 250.
        ImageShowActivity activity = open(item("img/250x1000/t.png", 500, 2000, "img/500x2000/t.png"));
        ImageShowView page = page(activity);
        assertEquals(View.GONE, page.getMPhotoView().getVisibility());
        assertEquals(View.VISIBLE, page.getMScaleImageView().getVisibility());
        // first url, then the full image, each as a file
        Stand.waitUntil(() -> page.getMScaleImageView().getSWidth() == 500);
    }

    @Test
    public void longPressSavesTheOriginalToTheGallery() {
        ImageShowActivity activity = open(item("img/300x200/a.png", 300, 200, "img/600x400/orig.png"));
        ImageShowView page = page(activity);
        Stand.waitUntil(() -> page.getMPhotoView().getDrawable() != null);

        // The 800 ms hold triggers a long press, which shows the panel read on the next line.
        touch(page.getMPhotoView(), 800);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        clickText(panel.getWindow().getDecorView(), activity.getString(R.string.save_to_gallery));

        Stand.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(com.belvotia.base.R.string.base_save_success), ShadowToast.getTextOfLatestToast());
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // The newest insert on the content resolver is the gallery save. Its display name is the
        // last segment of the full URL: img/600x400/orig.png gives orig.png.
        ContentValues values = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals("orig.png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Test
    public void saveOfAMissingOriginalToastsFailure() {
        // The page still loads its url image, but the full URL img/none yields no image, so saving
        // must report save_img_failed.
        ImageShowActivity activity = open(item("img/300x200/a.png", 300, 200, "img/none"));
        ImageShowView page = page(activity);
        Stand.waitUntil(() -> page.getMPhotoView().getDrawable() != null);
        touch(page.getMPhotoView(), 800);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.save_to_gallery));
        Stand.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.save_img_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badJsonClosesAndNoExtraShowsNothing() {
        // Unparseable JSON finishes the activity. With no extra at all, the activity stays open
        // but never gets an adapter.
        assertTrue(open("{not json").isFinishing());

        ImageShowActivity empty = open(null);
        assertFalse(empty.isFinishing());
        assertNull(empty.mViewPager.getAdapter());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string. The click listener may
     * sit on an enclosing row, so it climbs to the nearest ancestor that has one and clicks it.
     * Returning true stops the search at the first match.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            View row = root;
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            row.performClick();
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
