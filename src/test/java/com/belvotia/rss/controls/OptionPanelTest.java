/*
 * Checks OptionPanelDialog and OptionPanelView: rows built from Option entries, the title,
 * summary, color and icon each row shows, and that tapping a row or the bottom button closes the
 * dialog. Option actions and listeners are Kotlin functions, so the Java lambdas return
 * Unit.INSTANCE.
 */
package com.belvotia.rss.controls;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvotia.base.view.OptionPanelDialog;
import com.belvotia.base.view.OptionPanelView;
import com.belvotia.rss.R;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OptionPanelTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void rowsThenClickClosesAndRuns() {
        OptionPanelDialog panel = new OptionPanelDialog(activity);
        List<Boolean> ran = new ArrayList<>(); // whether the panel was still showing when the option ran
        List<OptionPanelView.Option> options = new ArrayList<>();
        options.add(new OptionPanelView.Option(R.drawable.icon_wx_friend, "好友", () -> Unit.INSTANCE));
        // The four-argument Option adds a summary line; the three-argument form above has none.
        options.add(new OptionPanelView.Option(R.drawable.icon_group_quit, "退出", "不再接收", () -> {
            ran.add(panel.dialog.isShowing());
            return Unit.INSTANCE;
        }));
        // Options are set before show, and the rows are then looked up in the shown dialog's
        // content.
        panel.setOptions(options);
        panel.dialog.show();

        // No title was set, so the title view is expected to be GONE.
        assertEquals(View.GONE, panel.dialog.findViewById(R.id.title).getVisibility());
        ViewGroup rows = panel.dialog.findViewById(R.id.options_container);
        assertEquals(2, rows.getChildCount());
        View row = rows.getChildAt(1);
        assertEquals("退出", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The row carrying a summary is expected to draw its title in the group_name color.
        assertEquals(activity.getColor(R.color.group_name), ((TextView) row.findViewById(R.id.title)).getCurrentTextColor());
        assertEquals("不再接收", ((TextView) row.findViewById(R.id.summary)).getText().toString());
        // The first row had no summary, so its summary view is hidden with GONE rather than left
        // empty.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.summary).getVisibility());
        assertEquals(R.drawable.icon_group_quit, shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

        row.performClick();
        // A single false shows the action ran once and only after the dialog had already been
        // dismissed.
        assertEquals(List.of(false), ran);
        assertFalse(panel.dialog.isShowing());
    }

    @Test
    public void bottomButtonClosesAndTitleShowsWhenSet() {
        OptionPanelDialog panel = new OptionPanelDialog(activity);
        panel.dialog.show();
        panel.dialog.findViewById(R.id.button).performClick();
        assertFalse(panel.dialog.isShowing());

        OptionPanelView view = new OptionPanelView(activity);
        view.setTitle("分享到");
        // A nonempty title shows the title view; setting an empty string hides it again.
        assertEquals(View.VISIBLE, view.getMTitleView().getVisibility());
        view.setTitle("");
        assertEquals(View.GONE, view.getMTitleView().getVisibility());
        // Without setOptions the container starts with no rows.
        assertTrue(view.getMOptionsViewContainer().getChildCount() == 0);
    }
}
