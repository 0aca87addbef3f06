/*
 * Holds a related news item, and Gson reads "news_source.name" as one literal key, not a nested
 * path.
 */
package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

data class SimilarNews(
    val id: String, val title: String, val source: String, val date: String, val url: String,
    @SerializedName("news_source.name")
    val soureName : String
    )
