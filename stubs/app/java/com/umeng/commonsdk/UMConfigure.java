package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics set-up: the served SDK's classes fail the JVM's bytecode check
 * under Robolectric, and its servers can't be reached here. The set-up calls do nothing.
 */
public final class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
