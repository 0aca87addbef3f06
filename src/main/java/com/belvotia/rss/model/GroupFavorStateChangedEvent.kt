/*
 * Event value wrapping one GroupInfo; its equality compares that whole group.
 */
package com.belvotia.rss.model

data class GroupFavorStateChangedEvent(
    val group: GroupInfo
)
