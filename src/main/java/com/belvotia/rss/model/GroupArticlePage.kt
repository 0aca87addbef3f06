package com.belvotia.rss.model

/**
 * One page of a group's articles; a null or empty nextPageToken means there is no further page.
 */
data class GroupArticlePage(
    val list: List<ArticleDetail>?,
    val nextPageToken: String?
)
