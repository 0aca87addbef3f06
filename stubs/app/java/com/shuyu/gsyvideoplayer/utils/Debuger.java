package com.shuyu.gsyvideoplayer.utils;

/**
 * Stand-in for the video player library's debug switch (the library is not served, and this app
 * builds no player): enable() does nothing.
 */
public final class Debuger {
    public static void enable() {
    }
}
