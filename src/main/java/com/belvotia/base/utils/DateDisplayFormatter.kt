/*
 * Turns a server time string into a short relative label, and returns the input unchanged when no
 * pattern parses it.
 */
package com.belvotia.base.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows a "yyyy-MM-dd HH:mm:ss" or ISO date relative to now: 刚刚, N分钟前, N小时前, else the day.
 */
object DateDisplayFormatter {
    /**
     * The offset pattern comes first because parse accepts a matching prefix, so the plain 'T'
     * pattern would also take a string with an offset and drop the offset.
     */
    private val patterns = arrayOf("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss")

    @JvmStatic
    fun format(date: String): String {
        val time = patterns.firstNotNullOfOrNull { pattern ->
            try {
                SimpleDateFormat(pattern, Locale.US).parse(date)
            } catch (e: Exception) {
                null
            }
        } ?: return date
        // For example, a time 90 minutes ago gives 90, then 1小时前; a future time gives a negative
        // count and 刚刚.
        val minutes = (System.currentTimeMillis() - time.time) / 60_000
        return when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 24 * 60 -> "${minutes / 60}小时前"
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time)
        }
    }
}
