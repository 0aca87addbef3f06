package com.tencent.bugly;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.beta.Beta;

/**
 * Stand-in for Bugly's crash and upgrade service, whose servers can't be reached here. init()
 * keeps the application context for Beta and, as the service does, checks for an upgrade once
 * (not manual, not silent) three seconds after start-up; Beta asks the app's API server.
 */
public final class Bugly {
    public static void init(Context context, String appId, boolean debug) {
        Beta.context = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).postDelayed(() -> Beta.checkUpgrade(false, false), 3000);
    }
}
