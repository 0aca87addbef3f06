/*
 * Holds user profile data parsed by Gson; all five fields are nullable strings, and JSON updatedAt
 * maps onto lastModifyTime.
 */
package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

data class WxUserInfo(@SerializedName("unionid")        val unionid: String?,
                      @SerializedName("media")          val media: String?,
                      @SerializedName("keyword")        val keyword: String?,
                      @SerializedName("avatar")         val avatar: String?,
                      @SerializedName("updatedAt")      val lastModifyTime: String?)
