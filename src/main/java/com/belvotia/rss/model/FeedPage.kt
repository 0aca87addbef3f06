package com.belvotia.rss.model

/**
 * One page of a feed or search; a null or empty nextPageToken means there is no further page.
 */
data class FeedPage(
    val list: List<RssNewsBean>?,
    val nextPageToken: String?
)
