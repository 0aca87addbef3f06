/*
 * Holds a quote's media and text fields parsed by Gson, where article_id maps to articleId, plus a
 * derived summary.
 */
package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

data class QuoteInfo(
    val url: String?,
    val hasVideo: Boolean,
    val video: String?,
    val image: String?,
    val title: String?,
    val type: String?,
    val width: Int,
    val height: Int,
    val description: String?,
    @SerializedName("article_id")
    val articleId:String?,
){

    val videoSummary: String?
        get() {
            // Falls back to title when description is null, empty or only whitespace, so "  "
            // yields the title.
            return if (description.isNullOrBlank()) {
                title
            } else {
                description
            }
        }
}
