/*
 * Tests the upgrade flow that runs on the Beta upgrade API. Each test starts the local API server
 * from a seed file, where its versions list can be replaced first. The test then either runs the
 * real start-up path or calls check() and builds UpgradeActivity from the upgrade info Beta keeps.
 * Checks and downloads answer on other threads, so the assertions wait with Stand.waitUntil.
 * tearDown stops the server after every test, so each test calls serve before anything else.
 */
package com.belvotia.rss.container;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apistub.ApiServer;

import com.belvotia.base.utils.AppInfoUtils;
import com.belvotia.base.utils.PreferenceUtils;
import com.belvotia.rss.R;
import com.belvotia.rss.Stand;
import com.belvotia.rss.activity.MainActivity;
import com.belvotia.rss.activity.SplashActivity;
import com.belvotia.rss.activity.UpgradeActivity;
import com.belvotia.rss.fragment.AboutAppFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** The API stand-in whose seed offers the given versions instead of its own. */
    private void serve(JsonArray versions) throws Exception {
        // The seed is read from a path relative to the working directory, and a copy is changed,
        // so the file on disk stays as it is.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        // null keeps the seed's own versions; an empty array leaves no version to offer.
        if (versions != null) {
            seed.add("versions", versions);
        }
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        // The server reads this property while it starts, so it is cleared and the temp file
        // deleted right after; the finally block does both even if the start fails.
        System.setProperty("apistub.seed", file.toString());
        try {
            server = Stand.startServer();
        } finally {
            System.clearProperty("apistub.seed");
            Files.delete(file);
        }
    }

    /**
     * One offered version, 2.0.0 with 300000 bytes and upgradeType 2; the tests that use it expect
     * cancel hidden, back ignored and a 300000-byte download.
     */
    private static JsonArray forced() {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", 2);
        v.addProperty("versionName", "2.0.0");
        v.addProperty("fileSize", 300000);
        v.addProperty("newFeature", "must have");
        v.addProperty("upgradeType", 2);
        JsonArray a = new JsonArray();
        a.add(v);
        return a;
    }

    /** Runs an upgrade check and waits for its answer (the app's listener still hears it). */
    private static void check() {
        // The app's listener is wrapped rather than replaced, so the app still gets the answer,
        // and it is put back once the answer arrives.
        UpgradeListener appListener = Beta.upgradeListener;
        // A lambda cannot assign a local variable, so a one-element array carries the flag out of
        // the listener.
        boolean[] answered = {false};
        Beta.upgradeListener = (ret, info, manual, silence) -> {
            answered[0] = true;
            appListener.onUpgrade(ret, info, manual, silence);
        };
        Beta.checkUpgrade(true, false);
        Stand.waitUntil(() -> answered[0]);
        Beta.upgradeListener = appListener;
    }

    private static String text(UpgradeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void upgradeScreenOpensAfterStartAndItsDownloadEndsWithTheInstaller() throws Exception {
        serve(null);
        PreferenceUtils.putBoolean("key_user_allow_privacy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first delay lets the splash start MainActivity, and the second lets the upgrade
        // check that runs after start-up go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Stand.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = ContainerTest.nextStarted();
        assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());

        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class, intent).setup().get();
        assertEquals("1.2.0", text(activity, R.id.tv_version));
        // 524288 is the size in the seed's default version, shown through the app's own size
        // formatter, and it matches the saved file's length checked below.
        assertEquals(AppInfoUtils.formatFileSize(524288), text(activity, R.id.tv_size));
        assertEquals("新增夜间阅读模式\n搜索更快", text(activity, R.id.tv_content));
        assertEquals(activity.getString(R.string.download_update), text(activity, R.id.btn_action));
        assertEquals(View.VISIBLE, activity.mCancelBtn.getVisibility());
        ContainerTest.click(activity, R.id.btn_action);
        // Starting the download closes the screen at once, and the installer is opened later, when
        // the download ends on its own thread.
        assertTrue(activity.isFinishing());
        Stand.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = ContainerTest.nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer intent points at Beta's save file, and that file's full length shows the
        // download finished.
        assertEquals(Beta.getStrategyTask().getSaveFile().getPath(), installer.getData().getPath());
        assertEquals(524288, Beta.getStrategyTask().getSaveFile().length());
    }

    @Test
    public void checkUpdateInAboutOpensTheUpgradeScreen() throws Exception {
        serve(null);
        var about = ContainerTest.openFragment(AboutAppFragment.class, null);
        ContainerTest.click(about, R.id.setting_update);
        Stand.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = ContainerTest.nextStarted();
        assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1.2.0", Beta.getUpgradeInfo().versionName);
    }

    @Test
    public void cancelStopsTheDownloadAndCloses() throws Exception {
        serve(null);
        check();
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        Beta.startDownload();
        // Cancel is clicked right after the download starts, so the task is stopped while it is
        // still running.
        ContainerTest.click(activity, R.id.btn_cancel);
        assertTrue(activity.isFinishing());
        assertEquals(3, Beta.getStrategyTask().getStatus());
    }

    @Test
    public void forcedUpgradeHidesCancelIgnoresBackAndFollowsTheDownload() throws Exception {
        serve(forced());
        check();
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        // A forced upgrade has no cancel button, and back leaves the screen open.
        assertEquals(View.GONE, activity.mCancelBtn.getVisibility());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        ContainerTest.click(activity, R.id.btn_action);
        String install = activity.getString(R.string.install);
        // The button label changes to install only after the download completes, so waiting for it
        // waits for the whole file.
        Stand.waitUntil(() -> install.contentEquals(activity.mActionBtn.getText()));
        File apk = Beta.getStrategyTask().getSaveFile();
        assertEquals(300000, apk.length());
        // Finishing the download already opened the installer once; the click below opens it again
        // for the same file.
        assertEquals(apk.getPath(), ContainerTest.nextStarted().getData().getPath());

        ContainerTest.click(activity, R.id.btn_action);
        Intent installer = ContainerTest.nextStarted();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals(apk.getPath(), installer.getData().getPath());
    }

    @Test
    public void progressLabelShowsThePercentSaved() throws Exception {
        serve(forced());
        check();
        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class).setup().get();
        // a download that stops half way, so its progress can be seen
        CountDownLatch done = new CountDownLatch(1);
        // Port 0 picks a free port, and the socket listens on the loopback address only, with a
        // queue of one.
        try (ServerSocket half = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try (Socket socket = half.accept()) {
                    // The reply declares 1000 bytes but sends 500, then waits on the latch, so the
                    // connection stays open and the download stops at half.
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\n".getBytes());
                    socket.getOutputStream().write(new byte[500]);
                    done.await();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).start();
            DownloadTask task = new DownloadTask("http://127.0.0.1:" + half.getLocalPort() + "/a.apk",
                    new File(activity.getCacheDir(), "half.apk"), 1000);
            task.start(() -> activity, () -> { });
            // The expected label uses the same download_progress format with 50.0f, so it matches
            // only at exactly half.
            String progress = activity.getString(R.string.download_progress, 50.0f);
            Stand.waitUntil(() -> progress.contentEquals(activity.mActionBtn.getText()));
            task.stop();
        } finally {
            // The latch is released even if the wait timed out, so the server thread can close its
            // socket and end.
            done.countDown();
        }
    }

    @Test
    public void noNewerVersionOpensNothingAndTheScreenCloses() throws Exception {
        serve(new JsonArray());
        check();
        // With no versions offered, the check leaves no upgrade info and starts nothing.
        assertNull(Beta.getUpgradeInfo());
        assertNull(shadowOf(app).getNextStartedActivity());
        // An UpgradeActivity built with no upgrade info finishes as soon as it is set up.
        assertTrue(Robolectric.buildActivity(UpgradeActivity.class).setup().get().isFinishing());
    }
}
