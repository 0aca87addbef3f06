/*
 * Tests the splash screen's consent flow under Robolectric. On a first start the privacy dialog
 * shows, and agreeing stores the consent flag and leads to MainActivity. A stored flag skips the
 * dialog, and back on the dialog closes the app without opening anything. Each test moves the main
 * looper 1.5 s ahead so the splash's delayed start can run.
 */
package com.belvotia.rss;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.activity.MainActivity;
import com.belvotia.rss.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    @Test
    public void firstStartAsksConsentThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.belvotia.base.R.id.privacy_ok).performClick();

        // Agreeing has to store key_user_allow_privacy as true, and the second-start test depends
        // on that same key being read back.
        assertTrue(PreferenceUtils.getBoolean("key_user_allow_privacy", false));
        // the user answers the permission prompt: denying goes on as granting does
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The test answers with the recorded request code and a zero-filled result array; the
        // splash has to move on after any answer, not only after a grant.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Opening the main screen also finishes the splash, so back from MainActivity cannot
        // return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondStartSkipsTheDialog() {
        PreferenceUtils.putBoolean("key_user_allow_privacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Robolectric clears shown dialogs between tests, so a null here means this start showed
        // none.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOnTheDialogClosesTheApp() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a key-down is sent, and the test shows that this alone is enough for the dialog to
        // close the app.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Even after the delay nothing starts, and consent stays unset, so the next start asks
        // again.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(PreferenceUtils.getBoolean("key_user_allow_privacy", false));
    }
}
