package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for MMKV, whose store is native code that does not load under Robolectric. The app only
 * calls initialize(): it makes the store's folder and returns its path, as MMKV does.
 */
public final class MMKV {
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
