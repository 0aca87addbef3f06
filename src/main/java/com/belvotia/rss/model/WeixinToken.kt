/*
 * Holds a token response parsed by Gson, with SerializedName mapping the snake_case JSON keys onto
 * the property names.
 */
package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

/**
 * errorCode is the only non-nullable field and defaults to 0.
 */
data class WeixinToken(@SerializedName("access_token") val token: String?,
                       @SerializedName("expires_in") val expires: Int?,
                       @SerializedName("openid") val openId: String?,
                       @SerializedName("scope") val scope: String?,
                       @SerializedName("unionid") val unionid: String?,
                       @SerializedName("errcode") val errorCode: Int = 0,
                       @SerializedName("errmsg") val errmsg: String?)
