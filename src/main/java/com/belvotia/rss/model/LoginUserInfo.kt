package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

/**
 * 登录信息
 */
data class LoginUserInfo(
    @SerializedName("exp")
    val expireTime: Long,
    @SerializedName("iat")
    val createdTime: Long,
    @SerializedName("data")
    val user: UserProfile
)
