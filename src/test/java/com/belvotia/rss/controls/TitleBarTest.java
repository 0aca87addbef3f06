/*
 * Checks TitleBar built from attribute sets: which of the text and image buttons shows, that
 * setButtonClickListener reaches whichever one shows, and how the back view looks and acts. By
 * default the back view finishes the host activity; setOnBackListener replaces that, which the
 * last part checks on a second activity. Listeners are Kotlin functions, so the Java lambdas
 * return Unit.INSTANCE.
 */
package com.belvotia.rss.controls;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotia.base.view.TitleBar;
import com.belvotia.rss.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void textButtonFromAttrs() {
        // Both btnText and imageButton are given, to show the text button takes precedence and the
        // image button is hidden.
        TitleBar bar = new TitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "资讯").addAttribute(R.attr.btnText, "保存")
                .addAttribute(R.attr.imageButton, "@drawable/icon_share").build());
        assertEquals("资讯", ((TextView) bar.findViewById(R.id.title)).getText().toString());
        Button button = bar.findViewById(R.id.button);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("保存", button.getText().toString());
        assertEquals(View.GONE, bar.findViewById(R.id.img_btn).getVisibility()); // text wins
        int[] clicks = {0};
        // Set after construction, the listener still reaches the text button that is showing.
        bar.setButtonClickListener(() -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        button.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void imageButtonFromAttrs() {
        TitleBar bar = new TitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageButton, "@drawable/icon_share").build());
        ImageView image = bar.findViewById(R.id.img_btn);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The image attribute is expected to land as the image view's background rather than its
        // source drawable.
        assertNotNull(image.getBackground());
        // Without btnText the text button stays GONE.
        assertEquals(View.GONE, bar.findViewById(R.id.button).getVisibility());
        int[] clicks = {0};
        bar.setButtonClickListener(() -> {
            clicks[0]++;
            return Unit.INSTANCE;
        });
        image.performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void backIcon() {
        TitleBar plain = new TitleBar(activity);
        // The default back icon is icon_back, and a click on it finishes the host activity.
        assertEquals(R.drawable.icon_back, shadowOf(((ImageView) plain.findViewById(R.id.back)).getDrawable()).getCreatedFromResId());
        plain.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());

        TitleBar close = new TitleBar(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.backStyle, "close").addAttribute(R.attr.showBack, "false").build());
        ImageView back = close.findViewById(R.id.back);
        assertEquals(R.drawable.icon_close, shadowOf(back.getDrawable()).getCreatedFromResId());
        // backStyle close swaps in icon_close, and showBack false hides the view with INVISIBLE,
        // keeping its space.
        assertEquals(View.INVISIBLE, back.getVisibility());

        // A fresh activity, because the shared one is already finishing after the first back click
        // above.
        Activity other = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TitleBar own = new TitleBar(other);
        int[] clicks = {0};
        own.setOnBackListener(v -> clicks[0]++);
        own.findViewById(R.id.back).performClick();
        assertEquals(1, clicks[0]);
        // The custom listener replaces the default finish: it runs once and this activity stays
        // open.
        assertFalse(other.isFinishing());
    }
}
