/*
 * Tests the debug panel's test-host switch. Flipping it asks for confirmation. Cancel turns the
 * switch back and leaves the stored preference alone. OK stores the choice, removes the login
 * token, uid and cookies, posts a logout event, replaces the API holder and ends the process. The
 * test instance registers itself on EventBus to count logout events, and it installs a
 * SecurityManager so System.exit throws instead of ending the JVM.
 */
package com.belvotia.rss.container;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.CookieManager;
import android.widget.Switch;

import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.activity.ContainerActivity;
import com.belvotia.rss.api.ApiHolder;
import com.belvotia.rss.fragment.DebugPanelFragment;
import com.belvotia.rss.model.LogOutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DebugPanelTest {
    /**
     * JUnit builds a new instance for each test, so the count starts at 0 and only counts events
     * while this instance is registered.
     */
    private int logouts;

    @Subscribe
    public void onLogOut(LogOutEvent event) {
        logouts++;
    }

    /** Catches System.exit, so the test JVM goes on. */
    private static final class ExitTrap extends SecurityManager {
        Integer status;

        /**
         * Empty overrides allow every other permission check, so only the exit call is stopped.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // The status is kept before throwing, and the test checks that the process was ended
            // with 0.
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    private static Switch flip(ContainerActivity activity) {
        // The switch sits inside the include with id switch_test_host, so it is looked up through
        // that container.
        Switch s = activity.findViewById(R.id.switch_test_host).findViewById(R.id.switch_view);
        s.performClick();
        return s;
    }

    private static void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Idling lets the button's handler and anything it posts run before the test checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelKeepsTheStoredHost() {
        PreferenceUtils.putBoolean("key_use_debug_host", true);
        ContainerActivity activity = ContainerTest.openFragment(DebugPanelFragment.class, null);
        // The stored value is true, so the switch starts checked and this click turns it off
        // before the dialog asks.
        Switch s = flip(activity);
        assertFalse(s.isChecked());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(s.isChecked());
        assertTrue(PreferenceUtils.getBoolean("key_use_debug_host", false));
    }

    @Test
    public void okStoresTheHostLogsOutAndEndsTheProcess() {
        PreferenceUtils.putString("user_token", "token_lin");
        PreferenceUtils.putString("user_uid", "union_lin");
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "s=1");
        // This instance is kept so the end of the test can show that OK replaced it.
        ApiHolder before = ApiHolder.getInstance();
        ContainerActivity activity = ContainerTest.openFragment(DebugPanelFragment.class, null);
        Switch s = flip(activity);
        assertTrue(s.isChecked());

        EventBus.getDefault().register(this);
        ExitTrap trap = new ExitTrap();
        // From here until the finally block, any System.exit comes back as a SecurityException.
        System.setSecurityManager(trap);
        try {
            answer(DialogInterface.BUTTON_POSITIVE);
            fail("the process should have ended");
        } catch (SecurityException expected) {
            // System.exit was called
        } finally {
            // The security manager is removed and the subscriber unregistered even on failure, so
            // later tests can exit normally and get no events.
            System.setSecurityManager(null);
            EventBus.getDefault().unregister(this);
        }
        assertEquals(Integer.valueOf(0), trap.status);
        assertTrue(PreferenceUtils.getBoolean("key_use_debug_host", false));
        assertNull(PreferenceUtils.getString("user_token"));
        assertNull(PreferenceUtils.getString("user_uid"));
        assertEquals(1, logouts);
        // After the host changes, getInstance must hand out a new holder and not the one from
        // before.
        assertNotSame(before, ApiHolder.getInstance());
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"));
    }
}
