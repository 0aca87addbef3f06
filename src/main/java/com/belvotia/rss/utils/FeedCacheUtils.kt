package com.belvotia.rss.utils

import com.belvotia.rss.model.FeedPage

/**
 * Keeps the last first page of each feed request (keyed by its url) so a list shows it at once
 * when reopened; cleared whenever the subscriptions change.
 */
object FeedCacheUtils {

    private val firstPages = HashMap<String, FeedPage>()

    @JvmStatic
    fun get(key: String): FeedPage? = firstPages[key]

    @JvmStatic
    fun put(key: String, page: FeedPage) {
        firstPages[key] = page
    }

    @JvmStatic
    fun clearCache() {
        firstPages.clear()
    }
}
