/*
 * Short toasts on the application context; null or empty text shows nothing, which includes a
 * resource that resolves to an empty string.
 */
package com.belvotia.base.utils

import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(PreferenceUtils.getAppContext(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(@StringRes resId: Int) = show(PreferenceUtils.getAppContext().getString(resId))
}
