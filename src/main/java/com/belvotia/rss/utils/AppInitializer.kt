package com.belvotia.rss.utils

import android.content.Intent
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.rss.activity.UpgradeActivity
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.upgrade.UpgradeListener

/**
 * The app's own startup work, run once in the main process.
 */
object AppInitializer {

    @JvmStatic
    fun init() {
        // When an upgrade check finds a newer version, the upgrade screen opens from the app context.
        Beta.upgradeListener = UpgradeListener { _, strategy, _, _ ->
            if (strategy != null) {
                val context = PreferenceUtils.getAppContext()
                val intent = Intent(context, UpgradeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
