/*
 * Gson-mapped media record where name, logo and status keep fixed JSON keys; only status is
 * mutable.
 */
package com.belvotia.rss.model

import com.google.gson.annotations.SerializedName

data class MediaInfo(
    @SerializedName("name")
    val name: String?,
    val id: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("status")
    var status: Int
)
