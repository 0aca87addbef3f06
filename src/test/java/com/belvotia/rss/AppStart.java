/*
 * Runs a user's first start end to end under Robolectric with native drawing on a fixed 360x640dp
 * xhdpi screen, and writes a PNG of each screen it reaches. The single test starts the local API
 * server through Stand, then walks the splash, the privacy dialog, the permission answer, the main
 * feed and the upgrade screen in that order. Each step builds the next activity from the intent
 * the previous one started. The save helper idles the main looper before drawing, so pending
 * layout and posted work are done first.
 */
package com.belvotia.rss;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;

import com.belvotia.rss.activity.MainActivity;
import com.belvotia.rss.activity.SplashActivity;
import com.belvotia.rss.activity.UpgradeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: runs the app in its host as a user's first start goes (privacy
 * dialog, agree, main screen, the upgrade screen the upgrade check opens) against the API
 * stand-in, and saves a picture of each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * A relative path, so the pictures land under the working directory of the test run; the test
     * creates it before the first save.
     */
    private final File folder = new File("target/screens");

    @Test
    public void firstStart() throws IOException {
        // The server has to be running, with the app pointed at it, before any activity is built,
        // because start-up already talks to the API.
        ApiServer server = Stand.startServer();
        System.out.println("API stand-in at http://127.0.0.1:" + server.port() + "/");
        folder.mkdirs();

        // The launcher intent matches a home-screen tap, and setup() runs create, start and
        // resume, so the privacy dialog is already up when the splash is saved.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup().get();
        save(splash.getWindow().getDecorView(), "1-splash.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        save(dialog.getWindow().getDecorView(), "2-privacy-dialog.png");
        // Agreeing is what makes the splash ask for permissions, so the permission request read
        // below exists only after this click.
        dialog.findViewById(com.belvotia.base.R.id.privacy_ok).performClick();

        // the user grants what the app asks for
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(splash.getApplication()).grantPermissions(asked);
        // A new int array is all zeros, which is PERMISSION_GRANTED for every entry, and reusing
        // the recorded request code lets the splash match the answer to its own request.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        // Moves the looper clock 1.5 s ahead so work the splash posts with a delay, such as
        // opening the next screen, runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        // Feed items arrive on network threads, so the test polls until the adapter has at least
        // one row before taking the picture.
        Stand.waitUntil(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0);
        save(main.getWindow().getDecorView(), "3-main-feed.png");

        // the upgrade service checks shortly after start-up and finds the stand-in's newer version
        shadowOf(main.getApplication()).clearNextStartedActivities();
        // The earlier started intents were just cleared, so the peek below only sees an activity
        // started after the feed appeared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Stand.waitUntil(() -> shadowOf(main.getApplication()).peekNextStartedActivity() != null);
        Activity upgrade = Robolectric.buildActivity(UpgradeActivity.class, shadowOf(main.getApplication()).getNextStartedActivity()).setup().get();
        save(upgrade.getWindow().getDecorView(), "4-upgrade.png");
        server.stop();
        System.out.println("Screens saved in " + folder.getAbsolutePath());
    }

    private static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private void save(View view, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        // A view that was never laid out measures 0 by 0, and createBitmap rejects 0, so each side
        // is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
