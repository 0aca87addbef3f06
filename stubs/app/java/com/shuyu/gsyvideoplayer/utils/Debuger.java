package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for the video player library's debug switch (the library is not served). The app only
 * calls enable(), which turns the player's debug logging on.
 */
public final class Debuger {
    private static boolean debug;

    public static void enable() {
        debug = true;
    }
}
