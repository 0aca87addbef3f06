/*
 * Tests ContainerActivity, which shows the fragment named in its intent, together with the
 * ActivityNavigator calls that build those intents, and the links on the About screen. The static
 * helpers openFragment, click and nextStarted are shared with DebugPanelTest and UpgradeTest.
 * openFragment goes from the navigator to the recorded intent to a built activity, so a test sees
 * the exact intent the app would send. Robolectric records started activities instead of launching
 * them, and these helpers read that record.
 */
package com.belvotia.rss.container;

import com.belvotia.rss.Stand;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belvotia.rss.R;
import com.belvotia.rss.activity.ContainerActivity;
import com.belvotia.rss.activity.WebViewActivity;
import com.belvotia.rss.fragment.AboutAppFragment;
import com.belvotia.rss.utils.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContainerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the fragment as the app does and starts the activity the navigator asked for. */
    static ContainerActivity openFragment(Class<? extends com.belvotia.base.BaseFragment> cls, Bundle args) {
        // Starts from the application context, as app code does, so the intent has to work without
        // an activity behind it.
        ActivityNavigator.openFragment(RuntimeEnvironment.getApplication(), cls, args);
        // getNextStartedActivity returns and removes the oldest recorded intent, so each call in a
        // test takes the next one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /**
     * A click as the user makes it. ButterKnife lets a click through only when its static flag was
     * re-enabled by a main-looper post, which a test that ended right after a click leaves undone.
     */
    static void click(android.app.Activity activity, int id) {
        // Clicks must be re-enabled first, or a flag left off by an earlier test would swallow
        // this one.
        Stand.enableClicks();
        activity.findViewById(id).performClick();
        // Idling after the click runs the handlers the click posted, including the ButterKnife
        // post that turns clicks back on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void navigatorOpensTheFragmentWithItsArguments() {
        AboutAppFragment fragment = new AboutAppFragment();
        Bundle args = new Bundle();
        args.putString("k", "v");
        fragment.setArguments(args);
        ActivityNavigator.openFragment(app, fragment);
        Intent intent = nextStarted();
        // The intent came from the application context, which can only start activities in a new
        // task, so the flag must be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof AboutAppFragment);
        assertEquals("v", shown.getArguments().getString("k"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void missingUnknownOrForeignClassCloses() {
        // Three cases: no class extra at all, a name no class has, and a real class that is a
        // plain Fragment rather than the app's base fragment; each must close with no fragment
        // added.
        for (String name : new String[]{null, "com.belvotia.rss.fragment.Nothing", Fragment.class.getName()}) {
            Intent intent = new Intent(app, ContainerActivity.class);
            if (name != null) {
                intent.putExtra("fragment_class", name);
            }
            ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
            // The name is the assertion message, so a failure shows which case broke (null for the
            // missing-extra case).
            assertTrue(name, activity.isFinishing());
            assertEquals(0, activity.getSupportFragmentManager().getFragments().size());
        }
    }

    @Test
    public void aboutShowsVersionAndOpensPages() throws Exception {
        ContainerActivity activity = openFragment(AboutAppFragment.class, null);
        // The version label is formatted from the app's own version name, 1.0.0, through the
        // version_is string.
        assertEquals(activity.getString(R.string.version_is, "1.0.0"),
                ((android.widget.TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        click(activity, R.id.setting_agreement);
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("agreement.html"));
        click(activity, R.id.setting_privacy);
        assertTrue(nextStarted().getStringExtra("url").endsWith("privacy.html"));

        click(activity, R.id.setting_score);
        // The rating link is the market details URI built from this app's package name.
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
        // no app store installed: a toast says so
        shadowOf(app).checkActivities(true);
        click(activity, R.id.setting_score);
        assertEquals(app.getString(R.string.no_appstore_tips), ShadowToast.getTextOfLatestToast());
    }
}
