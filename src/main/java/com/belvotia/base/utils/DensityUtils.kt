/*
 * Display metric helpers that read the metrics afresh on each call.
 */
package com.belvotia.base.utils

object DensityUtils {
    private val metrics get() = PreferenceUtils.getAppContext().resources.displayMetrics

    /**
     * Rounds by adding 0.5 before truncating: 10dp at density 2.75 gives 28px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * metrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = metrics.heightPixels
}
