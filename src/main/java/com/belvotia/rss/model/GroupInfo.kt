package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

/**
 * 组信息
 */
data class GroupInfo(
    @SerializedName("crew_count")
    var memberCount: Int,
    @SerializedName("description")
    val desc: String?,
    @SerializedName("display_name")
    val displayName: String?,
    val id: String,
    @SerializedName("image")
    val icon: String,
    @SerializedName("post_count")
    var postCount: Int,
    val color: String?,
    @SerializedName("join_date")
    val joinDateUTC: String,
    @SerializedName("userInTeam")
    var joined: Boolean,
    var favorite: Int,
    @SerializedName("tab")
    val tabList: List<GroupTab>?,
    val share: WeiXinShare
)
