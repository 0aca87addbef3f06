package com.belvotia.rss;

import android.os.Looper;

import apistub.ApiServer;

import com.belvotia.rss.utils.SessionUtils;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the API stand-in on a free loopback port, and waiting for its answers. */
public final class Stand {
    private Stand() {
    }

    /** Starts a fresh API stand-in (fresh seed state) and points the app at it. */
    public static ApiServer startServer() throws java.io.IOException {
        ApiServer server = ApiServer.start(0);
        System.setProperty("ledi.api.url", "http://127.0.0.1:" + server.port() + "/");
        SessionUtils.reset();
        return server;
    }

    /**
     * ButterKnife turns clicks back on with a main-looper post after each click; a test that ended
     * right after one (its queue dropped) would leave them off for the next test.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
