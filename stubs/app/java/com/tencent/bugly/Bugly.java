package com.tencent.bugly;

import android.content.Context;

import com.tencent.bugly.beta.Beta;

/**
 * Stand-in for Bugly's crash and upgrade service, whose servers can't be reached here. init()
 * keeps the application context for Beta, which asks the app's API server for upgrades.
 */
public final class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Beta.context = context.getApplicationContext();
    }
}
