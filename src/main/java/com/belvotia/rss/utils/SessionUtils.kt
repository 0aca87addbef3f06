package com.belvotia.rss.utils

import com.belvotia.rss.api.ApiHolder

/**
 * Session state that outlives a single screen.
 */
object SessionUtils {
    /** Drops the API client, so the next call is built against the current host setting. */
    @JvmStatic
    fun reset() {
        ApiHolder.reset()
    }
}
