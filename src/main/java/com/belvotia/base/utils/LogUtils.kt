/*
 * Thin wrappers over android.util.Log with a fixed tag; a null message is written as the text
 * null.
 */
package com.belvotia.base.utils

import android.util.Log

object LogUtils {
    private const val TAG = "ledi"

    @JvmStatic
    fun log(msg: String?) = log(TAG, msg)

    @JvmStatic
    fun log(tag: String, msg: String?) {
        Log.i(tag, msg ?: "null")
    }

    /**
     * Written only when the debug flag is set.
     */
    @JvmStatic
    fun debug(msg: String?) {
        // The flag is read from preferences on each call, so switching it takes effect at once.
        if (PreferenceUtils.isDebug) Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun warn(tag: String, msg: String?) {
        Log.w(tag, msg ?: "null")
    }

    @JvmStatic
    fun e(msg: String?, t: Throwable?) {
        Log.e(TAG, msg ?: "null", t)
    }
}
