package com.belvotia.rss.model

/**
 * Posted when the user has left a group.
 */
data class QuitGroupEvent(val groupId: String)
