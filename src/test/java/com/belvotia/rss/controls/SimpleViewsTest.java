/*
 * Builds each small custom control, mostly from an attribute set, and checks the child views it
 * fills in: titles, counts, visibility, colors, icons and layout rules. text reads a TextView
 * child by id as a String. The round-corner test draws with native graphics into a 100 by 100
 * bitmap and reads single pixels. The IconButton and CheckboxView tests check how each attribute
 * lands on the inner views. Each test makes its own control, so tests share only the activity.
 */
package com.belvotia.rss.controls;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotia.base.view.CheckboxView;
import com.belvotia.base.view.CommonEmptyView;
import com.belvotia.base.view.EmptyTextView;
import com.belvotia.base.view.RoundLinearLayout;
import com.belvotia.rss.R;
import com.belvotia.rss.view.ActivityCountView;
import com.belvotia.rss.view.IconButton;
import com.belvotia.rss.view.MsgTabView;
import com.belvotia.rss.view.PostQuoteView;
import com.belvotia.rss.view.RssNewsView;
import com.belvotia.rss.view.SettingItemView;
import com.belvotia.rss.view.SwitchView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The small controls, one control's cases together. */
@RunWith(RobolectricTestRunner.class)
public class SimpleViewsTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void switchViewReportsOnlyUserToggles() {
        // The title arrives through the title attribute rather than a setter.
        SwitchView view = new SwitchView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.title, "夜间模式").build());
        assertEquals("夜间模式", text(view, R.id.tv_title));
        List<Boolean> reported = new ArrayList<>();
        view.setOnSwitchChangedListener((v, on) -> {
            // The listener receives the SwitchView itself, not the inner Switch.
            assertTrue(v == view);
            reported.add(on);
            return Unit.INSTANCE;
        });
        Switch inner = view.findViewById(R.id.switch_view);
        // A click on the inner switch is a user toggle: it turns on and reports true.
        inner.performClick();
        assertEquals(List.of(true), reported);
        reported.clear();
        // A change made from code through setChecked is expected to report nothing; the next click
        // then reports false.
        view.setChecked(true);
        assertTrue(inner.isChecked());
        assertTrue(reported.isEmpty());
        inner.performClick();
        assertEquals(List.of(false), reported);
    }

    @Test
    public void settingItemView() {
        SettingItemView view = new SettingItemView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.title, "清除缓存").build());
        assertEquals("清除缓存", text(view, R.id.title));
        view.setSubTitle("12 MB");
        assertEquals("12 MB", text(view, R.id.sub_title));
    }

    @Test
    public void activityCountView() {
        ActivityCountView view = new ActivityCountView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.number, "12").addAttribute(R.attr.title, "帖子").build());
        // The number attribute given as the string 12 shows as the count text, and setCount
        // replaces it.
        assertEquals("12", text(view, R.id.count));
        assertEquals("帖子", text(view, R.id.title));
        view.setCount(13);
        assertEquals("13", text(view, R.id.count));
    }

    @Test
    public void msgTabView() {
        MsgTabView view = new MsgTabView(activity);
        view.setTitle(R.string.vote_like);
        assertEquals(activity.getString(R.string.vote_like), text(view, R.id.tv_title));
        view.setUnreadCount(3);
        // A nonzero count appears as text in the unread dot and shows it; zero hides the dot with
        // GONE.
        assertEquals("3", text(view, R.id.tv_unread_dot));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_unread_dot).getVisibility());
        view.setUnreadCount(0);
        assertEquals(View.GONE, view.findViewById(R.id.tv_unread_dot).getVisibility());
    }

    @Test
    public void emptyViews() {
        CommonEmptyView common = new CommonEmptyView(activity);
        common.setButtonVisible(false);
        // Hiding the button uses INVISIBLE, which keeps its space in the layout, not GONE.
        assertEquals(View.INVISIBLE, common.findViewById(R.id.button).getVisibility());
        common.setButtonVisible(true);
        assertEquals(View.VISIBLE, common.getButton().getVisibility());

        EmptyTextView empty = new EmptyTextView(activity);
        empty.setHint(R.string.vote_down);
        assertEquals(activity.getString(R.string.vote_down), text(empty, R.id.hint));
    }

    @Test
    public void cardsFindTheirViews() {
        PostQuoteView quote = new PostQuoteView(activity);
        // The quote card's background is expected to be a ColorDrawable of this exact gray.
        assertEquals(Color.parseColor("#F8F8F8"), ((ColorDrawable) quote.getBackground()).getColor());
        for (int id : new int[]{R.id.icon, R.id.title, R.id.desc, R.id.content_view}) {
            assertNotNull(quote.findViewById(id));
        }
        RssNewsView news = new RssNewsView(activity);
        // Identity checks: the public fields hold the very views found by these ids.
        assertTrue(news.titleView == news.findViewById(R.id.tv_title));
        assertTrue(news.iconView == news.findViewById(R.id.iv_icon));
        assertTrue(news.summaryView == news.findViewById(R.id.tv_summary));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundLinearLayoutClipsItsCorners() {
        FrameLayout parent = new FrameLayout(activity);
        RoundLinearLayout round = new RoundLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.corner, "30px").build());
        round.setBackgroundColor(Color.BLUE);
        parent.addView(round, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Measuring and laying out by hand gives the views a real 100 by 100 size without
        // attaching them to a window.
        parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 100, 100);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(bitmap));
        // The center and the midpoint of the top edge lie inside the rounded shape, so they keep
        // the blue background.
        assertEquals(Color.BLUE, bitmap.getPixel(50, 50));
        assertEquals(Color.BLUE, bitmap.getPixel(50, 1));
        // Corner pixels fall outside the 30 px arcs and stay transparent: (1,1) is about 41 px
        // from the arc's center at (30,30), more than the radius.
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1)));
        assertEquals(0, Color.alpha(bitmap.getPixel(98, 98)));
    }
    @Test
    public void attrsByIndex() {
        // Every IconButton attribute is given, so each one's effect on the inner icon and title
        // can be checked.
        IconButton button = new IconButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.icon, "@drawable/icon_vote_up_normal")
                .addAttribute(R.attr.iconPadding, "7px")
                .addAttribute(R.attr.title, "赞")
                .addAttribute(R.attr.titleTextColor, "#ff0000")
                .addAttribute(R.attr.titleTextSize, "21px").build());
        ImageView icon = button.findViewById(R.id.icon);
        TextView title = button.findViewById(R.id.title);
        assertEquals(R.drawable.icon_vote_up_normal, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // iconPadding lands as the icon's right margin, 7 px, not as padding.
        assertEquals(7, ((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).rightMargin);
        assertEquals("赞", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        // The 21px size becomes a text size of 21 in pixels, and the hex color becomes Color.RED.
        assertEquals(21f, title.getTextSize(), 0.01f);

        // setText takes a string resource and replaces the title text.
        button.setText(R.string.vote_down);
        assertEquals(activity.getString(R.string.vote_down), title.getText().toString());
    }

    @Test
    public void defaultTextSizeAndColor() {
        IconButton button = new IconButton(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.title, "踩").build());
        TextView title = button.findViewById(R.id.title);
        // Without size or color attributes, the title falls back to the default_button_text_size
        // dimension and to a plain TextView's color.
        assertEquals(activity.getResources().getDimension(R.dimen.default_button_text_size), title.getTextSize(), 0.01f);
        assertEquals(new TextView(activity).getCurrentTextColor(), title.getCurrentTextColor());
    }

    /**
     * Builds a CheckboxView with a fixed title and the given checkIconGravity value.
     */
    private CheckboxView make(String gravity) {
        return new CheckboxView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "自动同步").addAttribute(R.attr.checkIconGravity, gravity).build());
    }

    private static int rule(CheckBox box, int verb) {
        // Reads one RelativeLayout rule from the checkbox's layout params; RelativeLayout.TRUE
        // means the rule is set.
        return ((RelativeLayout.LayoutParams) box.getLayoutParams()).getRule(verb);
    }

    @Test
    public void rowClickToggles() {
        CheckboxView view = make("right");
        CheckBox box = view.findViewById(R.id.checkbox);
        // A click anywhere on the row toggles the checkbox; setChecked sets it directly.
        view.performClick();
        assertTrue(box.isChecked());
        view.performClick();
        assertFalse(box.isChecked());
        view.setChecked(true);
        assertTrue(box.isChecked());
    }

    @Test
    public void titleSideFollowsGravity() {
        CheckboxView right = make("right");
        CheckBox box = right.findViewById(R.id.checkbox);
        TextView title = right.findViewById(R.id.title);
        assertEquals("自动同步", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(0, box.getText().length());
        // With right gravity the title stays in its own TextView, the checkbox has no text, and
        // the box is pinned to the parent's right.
        assertEquals(RelativeLayout.TRUE, rule(box, RelativeLayout.ALIGN_PARENT_RIGHT));

        CheckboxView left = make("left");
        box = left.findViewById(R.id.checkbox);
        // With left gravity the separate title is GONE, the title text moves into the checkbox,
        // and the box is pinned to the parent's left.
        assertEquals(View.GONE, left.findViewById(R.id.title).getVisibility());
        assertEquals("自动同步", box.getText().toString());
        assertEquals(RelativeLayout.TRUE, rule(box, RelativeLayout.ALIGN_PARENT_LEFT));
    }
}
