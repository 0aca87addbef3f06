package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

/**
 * A member's card in one group.
 */
data class GroupCard(
    val id: String,
    @SerializedName("group_id")
    val groupId: String,
    val uid: String,
    val nickname: String?,
    val avatar: String?,
    val intro: String?,
    @SerializedName("created_at")
    val createdAt: String?
)
