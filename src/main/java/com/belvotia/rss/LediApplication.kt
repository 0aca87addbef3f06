/*
 * Sets up app-wide services each time a process of the app starts. It finds the current process
 * name by matching its pid against the running app processes. Logging, preferences and MMKV
 * storage are initialized in every process. Analytics, video player debug output, AppInitializer
 * and crash reporting are set up only when the process name equals the package name.
 */
package com.belvotia.rss

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.belvotia.base.utils.LogUtils
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.rss.utils.AppInitializer
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.tencent.bugly.Bugly
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure

class LediApplication : Application() {

    companion object {}

    override fun onCreate() {
        super.onCreate()

        val pid = android.os.Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        // If no entry matches the pid, processName stays empty, so the main-process block below is
        // skipped.
        for (info in manager.runningAppProcesses) {
            if (info.pid == pid) {
                processName = info.processName
                break
            }
        }

        LogUtils.log("application start process $processName")

        // Preferences must be ready before the isDebug reads further down.
        PreferenceUtils.init(applicationContext)

        MMKV.initialize(this)

        // Third-party SDKs are only set up in the main process
        if (processName == packageName) {
            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "default_channel")
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "default_channel", 1, "")

            if (PreferenceUtils.isDebug) {
                Debuger.enable()
            }

            AppInitializer.init()

            // Crash reporting is started only when the debug flag is off.
            if (!PreferenceUtils.isDebug) {
                Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", PreferenceUtils.isDebug)
            }
        }
    }
}
