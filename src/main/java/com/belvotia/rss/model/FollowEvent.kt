package com.belvotia.rss.model

/**
 * Posted when a media is followed.
 */
data class FollowEvent(val info: MediaInfo)
