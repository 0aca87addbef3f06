package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

/**
 * 图片
 */
data class ImageItem(
    val id: Int,
    val url: String,
    val width: Int,
    val height: Int,
    @SerializedName("full")
    val originalUrl: String
)
