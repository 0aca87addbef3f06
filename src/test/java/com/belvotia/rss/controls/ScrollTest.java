/*
 * Checks two scrolling helpers on views hosted in an activity. The first test attaches a Behavior
 * that accepts every nested scroll and counts onNestedScroll calls, then turns
 * MyCoordinatorLayout's allow flag off and expects both dispatch and start to be refused. The
 * others build, through list, a 300 px tall RecyclerView of 30 items 100 px each under
 * LinearLayoutManagerWithScrollTop. They then check its vertical scroll offset and where a smooth
 * scroll leaves the target.
 */
package com.belvotia.rss.controls;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvotia.base.utils.LinearLayoutManagerWithScrollTop;
import com.belvotia.rss.utils.MyCoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyCoordinatorLayout's scroll switch and the list layout manager that scrolls items to the top. */
@RunWith(RobolectricTestRunner.class)
public class ScrollTest {
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void coordinatorPassesNestedScrollOnlyWhileAllowed() {
        MyCoordinatorLayout layout = new MyCoordinatorLayout(activity);
        View child = new View(activity);
        // A one-element array so the anonymous Behavior can change the count.
        int[] steps = {0};
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, 100);
        params.setBehavior(new CoordinatorLayout.Behavior<View>() {
            @Override
            public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View c, @NonNull View direct, @NonNull View target, int axes, int type) {
                // Accepting every start leaves the layout's own allow flag as the only thing that
                // can refuse.
                return true;
            }

            @Override
            public void onNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View c, @NonNull View target, int dxC, int dyC, int dxU, int dyU, int type, @NonNull int[] consumed) {
                steps[0]++;
            }
        });
        layout.addView(child, params);

        assertTrue(layout.onStartNestedScroll(child, child, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        // Ten pixels consumed vertically; with scrolling allowed the Behavior counts one call.
        layout.onNestedScroll(child, 0, 10, 0, 0, ViewCompat.TYPE_TOUCH);
        assertEquals(1, steps[0]);
        layout.setAllowForScroll(false);
        layout.onNestedScroll(child, 0, 10, 0, 0, ViewCompat.TYPE_TOUCH);
        // Once disallowed, the layout no longer passes the scroll to the Behavior, so the count
        // stays at 1.
        assertEquals(1, steps[0]);
        assertFalse(layout.onStartNestedScroll(child, child, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
    }

    private RecyclerView list(LinearLayoutManagerWithScrollTop manager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // A fixed 100 px height makes offsets predictable: item n starts n times 100 px
                // down.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        // Idling the main looper runs the pending layout pass so children exist before the list is
        // scrolled.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void offsetAddsTheCachedHeightsAbove() {
        RecyclerView list = list(new LinearLayoutManagerWithScrollTop(activity));
        list.scrollBy(0, 50);
        // Item 0 is still partly visible, so the offset is just how far its top sits above the
        // list: 50.
        assertEquals(50, list.computeVerticalScrollOffset());
        list.scrollBy(0, 100); // item 0 (100 px, seen at the top) is now above
        // Item 1 is now at the top with 50 px hidden; adding item 0's 100 px above it gives 100 +
        // 50 = 150.
        assertEquals(150, list.computeVerticalScrollOffset());
    }

    @Test
    public void smoothScrollPutsTheTargetAtTheTop() {
        LinearLayoutManagerWithScrollTop manager = new LinearLayoutManagerWithScrollTop(activity);
        RecyclerView list = list(manager);
        list.smoothScrollToPosition(12);
        // Three seconds of looper time lets the animated scroll run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(12, manager.findFirstVisibleItemPosition());
        // The target ends as the first visible item with its top exactly at the list's top edge,
        // 0.
        assertEquals(0, manager.findViewByPosition(12).getTop());
    }
}
