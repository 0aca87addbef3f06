/*
 * Wraps a MediaInfo as the only payload of an unfollow event.
 */
package com.belvotia.rss.model

data class UnFollowEvent(
    val info : MediaInfo
)
