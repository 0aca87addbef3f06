/*
 * Holds a full news item with an optional list of similar items.
 */
package com.belvotia.rss.model

import com.belvotia.base.utils.DateDisplayFormatter

data class RssNewsDetail(
    val id: String,
    val title: String?,
    val content: String,
    val source: String,
    val date: String,
    val url: String,
    val similar: List<SimilarNews>?
){
    /**
     * Recomputed from date by DateDisplayFormatter on each read, not stored.
     */
    val showDate: String
        get() = DateDisplayFormatter.format(date)
}
