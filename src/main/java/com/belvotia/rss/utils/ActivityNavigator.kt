package com.belvotia.rss.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.belvotia.base.BaseFragment
import com.belvotia.base.utils.PreferenceUtils
import com.belvotia.rss.activity.ContainerActivity

/**
 * Opens every screen: activities directly, fragments inside ContainerActivity.
 */
object ActivityNavigator {

    @JvmStatic
    fun openActivity(ctx: Context?, intent: Intent) {
        val context = ctx ?: PreferenceUtils.getAppContext()
        // A start from a non-activity context needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openFragment(ctx: Context?, fragment: BaseFragment) {
        openFragment(ctx, fragment.javaClass, fragment.arguments)
    }

    /**
     * ContainerActivity creates the fragment from "fragment_class" and hands it the extras as arguments.
     */
    @JvmStatic
    fun openFragment(ctx: Context?, cls: Class<out BaseFragment>, bundle: Bundle?) {
        val context = ctx ?: PreferenceUtils.getAppContext()
        val intent = Intent(context, ContainerActivity::class.java)
        if (bundle != null) intent.putExtras(bundle)
        intent.putExtra("fragment_class", cls.name)
        openActivity(context, intent)
    }
}
