/*
 * Plain data holder for a group tab with non-null name, type and url.
 */
package com.belvotia.rss.model

data class GroupTab(
    val name: String,
    val type: String,
    val url: String,
)
