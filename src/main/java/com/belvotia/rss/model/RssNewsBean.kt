/*
 * Holds a news item with a non-null id, title and source, and a nullable date, image and link.
 */
package com.belvotia.rss.model

data class RssNewsBean(
    val id: String,
    val title: String,
    val source: String,
    val date: String?,
    val img: String?,
    val url: String?,
)
